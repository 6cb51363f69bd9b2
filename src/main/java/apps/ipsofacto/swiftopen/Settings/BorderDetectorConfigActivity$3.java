/*
 * Handles a pick from a single-choice MaterialDialog list. It writes the chosen position into one
 * of three int settings on the owning BorderDetectorConfigActivity, selected by whichPref, and
 * then has the activity save. The constructor captures the activity, the option values and the
 * selector, and onSelection reads them when the dialog reports a pick. When an IncrementalChange
 * patch is installed in $change, each method hands its whole work to that patch. access$super and
 * the super$ helpers let such a patch reach this instance's inherited Object methods.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class BorderDetectorConfigActivity$3 implements MaterialDialog.ListCallbackSingleChoice {
    /**
     * Patch slot checked at the start of each method; while it is null, the code written here
     * runs.
     */
    public static transient volatile IncrementalChange $change;
    public static final long  serialVersionUID = 0L;
    public final BorderDetectorConfigActivity activity ;
    /**
     * Only checked for null in onSelection; its entries are never read, so which is stored even if
     * it lies past the array's end.
     */
    public final CharSequence[] entryValues;
    /**
     * Chooses the target in onSelection: 0 sets appearance, 1 sets hapticFeedback and 2 sets
     * sensitivity. Any other value leaves every setting unchanged and skips the save.
     */
    public final int whichPref;
    public BorderDetectorConfigActivity$3(final BorderDetectorConfigActivity activity, final CharSequence[] entryValues, final int whichPref ) {
            // Read once into a local, so the null check and the dispatch below both use the same
            // patch object.
            IncrementalChange incrementalChange= $change;
            this.activity=activity;
            this.entryValues=entryValues;
            this.whichPref=whichPref;
            // Instant Run hook: lets a hot-swapped patch run its own constructor body
            if (incrementalChange!=null){
                // The patch's init$args step returns an array whose first element holds the
                // locals. Slot 0 is filled with this before init$body runs the patched constructor
                // body on them.
                Object[] objArr = (Object[]) incrementalChange._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$3;Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity;[Ljava/lang/CharSequence;I[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null,activity,entryValues,new Integer(whichPref),new Object[0]});
                Object[] locals = (Object[]) objArr[0];
                locals[0] = this;
                incrementalChange._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$3;Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity;[Ljava/lang/CharSequence;I[Ljava/lang/Object;)V", locals);
            }
        }

    public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence text) {
        IncrementalChange incrementalChange= $change;
        if (incrementalChange!=null){
            // A patch takes over fully: its Boolean result is unboxed and returned, and the switch
            // below is skipped.
            return ((Boolean) incrementalChange._access$dispatch("onSelection.(Lcom/afollestad/materialdialogs/MaterialDialog;Landroid/view/View;ILjava/lang/CharSequence;)Z", new Object[]{this,materialDialog,view,new Integer(which),text})).booleanValue();
        }
        // A negative index or a null value list means nothing is stored and savePreferences is not
        // called.
        if (which < 0 || entryValues == null ) {
            return false;
        }

        // Each case sets its field before calling savePreferences, so the save sees the new value.
        // For example, whichPref 2 with which 3 sets sensitivity to 3 and then saves.
        switch (whichPref){
            case 1:
                // which is stored as-is, so the field holds a list position, not the text from
                // entryValues. The same holds for the other two cases.
                activity.hapticFeedback = which;
                activity.savePreferences();
                break;
            case 0:
                activity.appearance = which;
                activity.savePreferences();
                break;
            case 2:
                activity.sensitivity = which;
                activity.savePreferences();
                break;
        }
        // Every path here returns false to the dialog callback, including the one after a
        // successful save.
        return false;
    }

    /**
     * Lets a patch call the inherited Object version of a method on this instance. The String
     * hashCode of the signature picks the case, and args carries any parameter. An unmatched hash
     * throws InstantReloadException, naming the signature, its hash and this class.
     */
    public static Object access$super(BorderDetectorConfigActivity$3 instance, String methodSignature, Object... args) {
        try {
            Object result;
            switch (methodSignature.hashCode()){
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // The timeout arrives boxed in args[0]; any Number is accepted and read as a
                    // long.
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 1403628309:
                    result = new Integer(instance.super$hashCode());
                    break;
                case 1814730534:
                    result = new Boolean(instance.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodSignature, Integer.valueOf(methodSignature.hashCode()), "apps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$3"));
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, checked or unchecked, is passed on as the original Throwable rather
            // than wrapped.
            throw rethrow$(thrown);
        }
    }

    /**
     * Throws the given Throwable under an unchecked cast to T. Because T is erased, a checked
     * exception escapes without being declared. The RuntimeException return type lets callers
     * write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper forwards to the inherited Object method of the same name and is reached
     * only through access$super.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
