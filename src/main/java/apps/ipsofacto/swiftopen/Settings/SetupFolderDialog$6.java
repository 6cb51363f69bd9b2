/*
 * Handles a click on a dialog button by scheduling, not performing, the dialog's cancellation: a
 * SetupFolderDialog$6$1 holding the dialog is posted to a new Handler with a 150 ms delay. The
 * which argument is ignored, so every button wired to this listener behaves the same. As
 * elsewhere, the static $change hook is checked first in each entry point, and the reload
 * constructor and access$super let the dispatcher rebuild instances and reach Object's methods.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.content.DialogInterface;
import android.os.Handler;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class SetupFolderDialog$6 implements DialogInterface.OnClickListener {
    // Instant Run hook; when set, calls are routed to the reloaded code
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * The owning dialog; onClick's local path never reads it.
     */
    public final SetupFolderDialog this$0;

    public SetupFolderDialog$6(SetupFolderDialog setupFolderDialog) {
        // Reading the volatile hook once keeps the null check and the dispatches consistent.
        IncrementalChange change = $change;
        // Assigned ahead of any dispatch so it is set on both paths.
        this.this$0 = setupFolderDialog;
        if (change != null) {
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$6;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, setupFolderDialog, new Object[0]});
            // The reply's first element is the argument array for the body call, and slot 0 then
            // receives this.
            Object[] tmpArgs = (Object[]) initArgs[0];
            tmpArgs[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$6;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog;[Ljava/lang/Object;)V", tmpArgs);
        }
    }

    public void onClick(DialogInterface dialog, int which) {
        IncrementalChange change = $change;
        if (change != null) {
            // which is boxed to travel in the Object array.
            change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, Integer.valueOf(which)});
            // With a hook set, nothing is posted here, so no delayed cancel happens unless the
            // dispatched code does it.
            return;
        }
        // A no-argument Handler binds to the calling thread's Looper, so the cancel runs on the
        // same thread as the click. Each click posts its own runnable, so two quick clicks cancel
        // twice, 150 ms after each.
        new Handler().postDelayed(new SetupFolderDialog$6$1(this, dialog), 150);
    }

    SetupFolderDialog$6(Object[] args, InstantReloadException ignored) throws InstantReloadException {
        // The dispatcher passes the signature in args[1], and args[2] holds the dialog only when
        // that signature includes one.
        this.this$0 = hasOuterArgument(args) ? (SetupFolderDialog) args[2] : null;
    }

    // Checks the constructor signature picked by the Instant Run dispatcher
    private static boolean hasOuterArgument(Object[] args) throws InstantReloadException {
        String signature = (String) args[1];
        // An unknown signature hash throws InstantReloadException naming the signature, its hash
        // and this class.
        switch (signature.hashCode()) {
            case -1968665286:
                return false;
            case -1465703170:
                return true;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "apps/ipsofacto/swiftopen/Settings/SetupFolderDialog$6"));
        }
    }

    /**
     * Runs Object's own version of the method picked by the hash of name on this instance; wait
     * takes its timeout and equals its operand from args. An unmatched name throws
     * InstantReloadException.
     */
    public static Object access$super(SetupFolderDialog$6 instance, String name, Object... args) {
        try {
            Object result;
            switch (name.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 1403628309:
                    {
                        int hashCode = instance.super$hashCode();
                        // The int is boxed so every branch returns through result.
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "apps/ipsofacto/swiftopen/Settings/SetupFolderDialog$6"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // rethrow$ lets checked throwables escape unchanged without a throws clause.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each of these forwards to Object through super and exists so that access$super can call it.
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
