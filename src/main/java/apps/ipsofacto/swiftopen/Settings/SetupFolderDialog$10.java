/*
 * Handles a MaterialDialog button press by saving the folder data through
 * SetupFolderDialog.saveFolder and then closing the dialog. Control flows from onClick into
 * saveFolder on the enclosing dialog, and then into a SetupFolderDialog$10$1 posted to a Handler.
 * Like its siblings, each method yields to the static $change hook when set, and access$super with
 * the super$ bridges exposes Object methods by string key.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.os.Handler;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Button callback: passes the clicked dialog to SetupFolderDialog.saveFolder at once, then cancels
 * that dialog 150 ms later.
 */
public class SetupFolderDialog$10 implements MaterialDialog.SingleButtonCallback {
    // Instant Run hook: when set, calls are routed to the patched implementation
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * The enclosing SetupFolderDialog that saveFolder works on; it is set before any dispatch
     * happens.
     */
    public final SetupFolderDialog this$0;

    public SetupFolderDialog$10(SetupFolderDialog this$0) {
        IncrementalChange change = $change;
        this.this$0 = this$0;
        if (change != null) {
            // init$args returns an array whose first element is the argument array for init$body,
            // with this put in slot 0 before the second dispatch.
            Object[] os = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$10;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog;[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[]{null, this$0, new Object[0]});
            Object[] os1 = (Object[]) os[0];
            os1[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$10;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog;[Ljava/lang/Object;)V",
                    os1);
        }
    }

    /**
     * The pressed action is not checked, so registering this callback on more than one button
     * makes all of them save and close.
     */
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onClick.(Lcom/afollestad/materialdialogs/MaterialDialog;Lcom/afollestad/materialdialogs/DialogAction;)V",
                    new Object[]{this, dialog, which});
        } else {
            // Saving happens first and synchronously, so the dialog is still open and readable
            // when saveFolder runs.
            SetupFolderDialog.saveFolder(this.this$0, dialog);
            // The no-argument Handler binds to the Looper of the thread running onClick, and the
            // Runnable runs on that same thread.
            Handler handler = new Handler();
            // The cancel is queued 150 ms after the save returns, not run immediately; the
            // runnable holds both this callback and the dialog until it fires.
            handler.postDelayed(new SetupFolderDialog$10$1(this, dialog), 150L);
        }
    }

    public static Object access$super(SetupFolderDialog$10 o, String s, Object... os) {
        try {
            Object o1;
            // Unknown keys fall to the default branch and raise InstantReloadException with the
            // key, its hash and this class path.
            switch (s.hashCode()) {
                case -2128160755:
                    o1 = o.super$toString();
                    break;
                case -1554832987:
                    o.super$finalize();
                    o1 = null;
                    break;
                case -1021472056:
                    // The timeout is read from any Number and widened to long before wait is
                    // called.
                    o.super$wait(((Number) os[0]).longValue());
                    o1 = null;
                    break;
                case 201261558:
                    o1 = o.super$getClass();
                    break;
                case 1403628309:
                    {
                        int hashCode = o.super$hashCode();
                        o1 = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = o.super$equals(os[0]);
                        o1 = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    o1 = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/Settings/SetupFolderDialog$10"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Exceptions from the super$ calls, checked ones included, propagate unchanged through
            // rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to an inferred RuntimeException lets checked throwables pass without a
     * throws clause; no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The super$ bridges each forward one call to the superclass, because the static dispatcher
     * cannot use super on o directly.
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
