/*
 * Handles the positive button of a MaterialDialog shown by ListOfApps. If the "do not show again"
 * box is ticked on confirm, it turns off the stored preference for showing the auto-configuration
 * app chooser. When a patch is loaded into $change, the constructor and onPositive hand their work
 * to it. access$super lets that patch reach this class's superclass methods.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.widget.CheckBox;

import apps.ipsofacto.swiftopen.utils.Prefs;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ListOfApps$1 extends MaterialDialog.ButtonCallback {
    // Set by Instant Run when a patched version of this class is loaded
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Enclosing activity; its mContext is the context given to Prefs.
     */
    public final ListOfApps this$0;
    /**
     * The box is read only when the positive button fires, so its state at that moment is what
     * counts.
     */
    public final CheckBox val$doNotShowAgainCB;
    
    public ListOfApps$1(ListOfApps listOfApps, CheckBox checkBox) {
        super();
        IncrementalChange change = $change;
        this.this$0 = listOfApps;
        this.val$doNotShowAgainCB = checkBox;
        // With a patch loaded, init$args builds the argument array and init$body runs the patched
        // constructor body. Slot 0 is set to this first, and both fields are already assigned by
        // then.
        if (change != null) {
            Object[] objectArray = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/ListOfApps$1;Lapps/ipsofacto/swiftopen/Settings/ListOfApps;Landroid/widget/CheckBox;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, listOfApps, checkBox, new Object[0]});
            Object[] objectArray2 = (Object[])objectArray[0];
            objectArray2[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/ListOfApps$1;Lapps/ipsofacto/swiftopen/Settings/ListOfApps;Landroid/widget/CheckBox;[Ljava/lang/Object;)V", objectArray2);
        }
    }
    
    @Override
    public void onPositive(MaterialDialog materialDialog) {
        IncrementalChange change = $change;
        // A loaded patch replaces the whole body, so the code below runs only while $change is
        // null.
        if (change != null) {
            change._access$dispatch("onPositive.(Lcom/afollestad/materialdialogs/MaterialDialog;)V", new Object[]{this, materialDialog});
            return;
        }
        // Only a ticked box writes the preference, and it only ever writes false. An unticked box
        // leaves the stored value alone, so confirming never turns the chooser back on.
        if (this.val$doNotShowAgainCB.isChecked()) {
            Prefs.setShowAutoconfigChooseApps(this.this$0.mContext, false);
        }
    }
    
    /**
     * Patched code calls superclass methods by name. The name's hashCode picks the case, and each
     * case calls the matching super$ helper. Void methods yield null, int and boolean results come
     * back boxed, and wait accepts any Number as its timeout.
     */
    public static Object access$super(ListOfApps$1 o, String s, Object... os) {
        try {
            Object o1;
            switch (s.hashCode()) {
                case -2128160755:
                    o1 = o.super$toString();
                    break;
                case -1554832987:
                    o.super$finalize();
                    o1 = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    o1 = null;
                    break;
                case -901301530:
                    o.super$onPositive((MaterialDialog) os[0]);
                    o1 = null;
                    break;
                case 201261558:
                    o1 = o.super$getClass();
                    break;
                case 1285479985:
                    o.super$onAny((MaterialDialog) os[0]);
                    o1 = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = o.super$hashCode();
                        o1 = new Integer(hashCode);
                        break;
                    }
                case 1485763318:
                    o.super$onNeutral((MaterialDialog) os[0]);
                    o1 = null;
                    break;
                case 1526052650:
                    o.super$onNegative((MaterialDialog) os[0]);
                    o1 = null;
                    break;
                case 1814730534:
                    {
                        boolean equals = o.super$equals(os[0]);
                        o1 = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    o1 = o.super$clone();
                    break;
                // A name with no case fails at once, reporting the name, its hash and this class.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/Settings/ListOfApps$1"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Any Throwable, checked or not, leaves through rethrow$ unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown without a checked
     * declaration. The RuntimeException return type only lets callers write throw rethrow$(...);
     * the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper is a private bridge to super, because the static access$super cannot call
     * super itself.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long p0) throws InterruptedException {
        super.wait(p0);
    }

    private void super$onPositive(MaterialDialog p0) {
        super.onPositive(p0);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$onAny(MaterialDialog p0) {
        super.onAny(p0);
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private void super$onNeutral(MaterialDialog p0) {
        super.onNeutral(p0);
    }

    private void super$onNegative(MaterialDialog p0) {
        super.onNegative(p0);
    }

    private boolean super$equals(Object p0) {
        return super.equals(p0);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
