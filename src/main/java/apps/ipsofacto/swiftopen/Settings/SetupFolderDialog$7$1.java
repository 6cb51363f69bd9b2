/*
 * Carries the deferred half of the grid toggle, reaching the dialog through two hops, this$1 and
 * then its this$0, at the moment it runs rather than when it is built. The main constructor and
 * run defer to the static $change hook when it is set. The reload constructor, hasOuterArgument
 * and access$super let the dispatcher rebuild an instance from an argument array and reach
 * Object's methods by name.
 */
package apps.ipsofacto.swiftopen.Settings;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Runnable posted by SetupFolderDialog$7 to call SetupFolderDialog.showIconGrid on the dialog after
 * a delay.
 */
public class SetupFolderDialog$7$1 implements Runnable {
    // Instant Run hook; when set, calls are routed to the reloaded code
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * The click listener that posted this runnable; its this$0 supplies the dialog passed to
     * showIconGrid.
     */
    public final SetupFolderDialog$7 this$1;

    public SetupFolderDialog$7$1(SetupFolderDialog$7 this$1) {
        // A single read of the volatile hook makes the constructor act on one consistent value.
        IncrementalChange change = $change;
        // Stored before any dispatch so that it is present on both paths.
        this.this$1 = this$1;
        if (change != null) {
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$7$1;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$7;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, this$1, new Object[0]});
            // The dispatcher's reply holds the body-call arguments in its first slot.
            Object[] tmpArgs = (Object[]) initArgs[0];
            // Slot 0 is set to this so that the dispatched body acts on this instance.
            tmpArgs[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$7$1;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$7;[Ljava/lang/Object;)V", tmpArgs);
        }
    }

    public void run() {
        IncrementalChange change = $change;
        // When hooked, the reloaded run handles the call and showIconGrid is not invoked here.
        if (change != null) {
            change._access$dispatch("run.()V", new Object[]{this});
        } else {
            // No check of gridVisible happens here, so the grid is shown whatever the flag holds
            // when the 350 ms wait ends.
            SetupFolderDialog.showIconGrid(this.this$1.this$0);
        }
    }

    SetupFolderDialog$7$1(Object[] args, InstantReloadException ignored) throws InstantReloadException {
        // args[2] holds the listener only when the signature in args[1] carries one; otherwise
        // this$1 is null and run would fail on the local path.
        this.this$1 = hasOuterArgument(args) ? (SetupFolderDialog$7) args[2] : null;
    }

    // Checks the constructor signature picked by the Instant Run dispatcher
    private static boolean hasOuterArgument(Object[] args) throws InstantReloadException {
        String signature = (String) args[1];
        // An unmatched hash throws InstantReloadException naming the signature, its hash and this
        // class.
        switch (signature.hashCode()) {
            case -1968665286:
                return false;
            case -1952035139:
                return true;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "apps/ipsofacto/swiftopen/Settings/SetupFolderDialog$7$1"));
        }
    }

    /**
     * The hash of name selects one of seven Object methods to call on the instance; args gives
     * wait's timeout or equals' operand, and primitive results are boxed. An unmatched name throws
     * InstantReloadException.
     */
    public static Object access$super(SetupFolderDialog$7$1 instance, String name, Object... args) {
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
                    // Any Number is accepted for the timeout and converted with longValue.
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 1403628309:
                    {
                        int hashCode = instance.super$hashCode();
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
                            name, Integer.valueOf(name.hashCode()), "apps/ipsofacto/swiftopen/Settings/SetupFolderDialog$7$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Throwables of any kind leave through rethrow$ unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These helpers call Object's implementations through super and are reachable only from
     * access$super.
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
