/*
 * Raises the soft keyboard for a MaterialDialog when a watched view gains focus, by setting the
 * dialog window's soft-input mode to always visible. It captures both the outer FolderNameDialog
 * and the dialog at construction. When the static $change hook holds an IncrementalChange, the
 * constructor body and onFocusChange go to it through string selectors in place of the plain code.
 * The InstantReloadException constructor lets the hook create instances, access$super gives it the
 * Object methods, and rethrow$ throws any Throwable unchecked.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.view.View;
import android.view.WindowManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Listener class for showing soft-keyboard for the Folder dialog.
 */
public class FolderNameDialog$3 implements View.OnFocusChangeListener {
    /**
     * Hook checked on construction and each focus change; volatile so a value set elsewhere is
     * seen, and copied to a local before use.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Outer dialog, stored but not read by the plain focus handler.
     */
    public final FolderNameDialog this$0;
    /**
     * Dialog whose window gets the soft-input mode; fixed at construction.
     */
    public final MaterialDialog val$dialog;

    /**
     * Static initArgs runs before the instance exists and returns null unless a hook is installed.
     */
    public FolderNameDialog$3(FolderNameDialog this$0, MaterialDialog dialog) {
        this(this$0, dialog, initArgs(this$0, dialog));
    }

    // Runs the patched constructor body when an incremental change is installed.
    private FolderNameDialog$3(FolderNameDialog this$0, MaterialDialog dialog, Object[] os) {
        // Both fields are set before dispatch so a patched body can read them.
        this.this$0 = this$0;
        this.val$dialog = dialog;
        if(os != null) {
            Object[] os1 = (Object[]) os[0];
            // Result unused; only throws when os[1] is not a known selector.
            isOwnConstructor(os);
            // Slot 0 of the init$args result is given this, so init$body works on the new
            // instance.
            os1[0] = this;
            $change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/FolderNameDialog$3;Lapps/ipsofacto/swiftopen/Settings/FolderNameDialog;Lcom/afollestad/materialdialogs/MaterialDialog;[Ljava/lang/Object;)V",
                    os1);
        }
    }

    FolderNameDialog$3(Object[] os, InstantReloadException e) {
        // isOwnConstructor runs twice on the same os and gives the same answer, so the fields get
        // os[2] and os[3] together or are both null.
        this(isOwnConstructor(os) ? (FolderNameDialog) os[2] : null,
                isOwnConstructor(os) ? (MaterialDialog) os[3] : null, (Object[]) null);
    }

    /**
     * With no hook this returns null; otherwise it sends a null instance slot, the outer dialog,
     * the dialog and an empty array.
     */
    private static Object[] initArgs(FolderNameDialog this$0, MaterialDialog dialog) {
        IncrementalChange change = $change;
        if(change == null) {
            return null;
        }
        return (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/FolderNameDialog$3;Lapps/ipsofacto/swiftopen/Settings/FolderNameDialog;Lcom/afollestad/materialdialogs/MaterialDialog;[Ljava/lang/Object;)Ljava/lang/Object;",
                new Object[]{null, this$0, dialog, new Object[0]});
    }

    // Tells whether the patch asks for this class's own constructor rather than Object's.
    private static boolean isOwnConstructor(Object[] os) {
        // Only the selector's hash is matched; the string itself is never compared.
        String s = (String) os[1];
        switch (s.hashCode()) {
            case -1968665286:
                return false;
            case -1684084992:
                return true;
            default:
                // An unknown selector is thrown unchecked and named in the message.
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/Settings/FolderNameDialog$3")));
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        IncrementalChange change = $change;
        if(change != null) {
            change._access$dispatch("onFocusChange.(Landroid/view/View;Z)V",
                    new Object[]{this, v, Boolean.valueOf(hasFocus)});
        } else if(hasFocus) {
            // Runs only on gaining focus; losing focus leaves the mode as it is, so the keyboard
            // is not hidden here.
            this.val$dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

    }

    /**
     * Runs the Object version of a method on o, picked by the hash of s; os holds arguments, such
     * as any Number for wait's timeout. Primitive results are boxed and void calls give null.
     */
    public static Object access$super(FolderNameDialog$3 o, String s, Object... os) {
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
                case 201261558:
                    o1 = o.super$getClass();
                    break;
                case 1403628309:
                    o1 = Integer.valueOf(o.super$hashCode());
                    break;
                case 1814730534:
                    o1 = Boolean.valueOf(o.super$equals(os[0]));
                    break;
                case 2025021518:
                    o1 = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/Settings/FolderNameDialog$3"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Checked exceptions from finalize, wait or clone pass on unwrapped, without being
            // declared.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Erased cast: the Throwable is thrown as it is and the method never returns; the return type
     * lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * super$ methods reach Object's implementations directly for access$super.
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

    private Class super$getClass() {
        return super.getClass();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object p0) {
        return super.equals(p0);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
