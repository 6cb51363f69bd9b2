/*
 * Runnable that cancels one captured MaterialDialog when it runs; SetupFolderDialog$10 posts it
 * after a delay. Its constructor, run and access$super follow the same hook pattern: a non-null
 * static $change takes over the call, otherwise the local body runs. access$super and the private
 * super$ bridges give that hook a string-keyed route to the Object methods of this instance.
 */
package apps.ipsofacto.swiftopen.Settings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class SetupFolderDialog$10$1 implements Runnable {
    // Instant Run hook: when set, calls are routed to the patched implementation
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    public final SetupFolderDialog$10 this$1;
    /**
     * The dialog to cancel; it is fixed at construction, so every run targets the same instance.
     */
    public final MaterialDialog val$dialog;

    public SetupFolderDialog$10$1(SetupFolderDialog$10 this$1, MaterialDialog dialog) {
        IncrementalChange change = $change;
        this.this$1 = this$1;
        val$dialog = dialog;
        if (change != null) {
            // With a hook installed, construction goes through two dispatches, init$args and then
            // init$body. this is written into slot 0 of the returned inner array between them.
            Object[] os = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$10$1;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$10;Lcom/afollestad/materialdialogs/MaterialDialog;[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[]{null, this$1, dialog, new Object[0]});
            Object[] os1 = (Object[]) os[0];
            os1[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$10$1;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$10;Lcom/afollestad/materialdialogs/MaterialDialog;[Ljava/lang/Object;)V",
                    os1);
        }
    }

    @Override
    public void run() {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("run.()V", new Object[]{this});
        } else {
            // On an Android Dialog, cancel also fires any cancel listener before dismissing, which
            // dismiss alone does not.
            val$dialog.cancel();
        }
    }

    public static Object access$super(SetupFolderDialog$10$1 o, String s, Object... os) {
        try {
            Object o1;
            // Dispatch is by the hash of s, so a key not in this table raises
            // InstantReloadException naming the key, its hash and this class.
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
                    {
                        int hashCode = o.super$hashCode();
                        o1 = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = o.super$equals(os[0]);
                        // A boolean result is boxed so every branch can hand back a single Object.
                        o1 = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    o1 = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()),
                            "apps/ipsofacto/swiftopen/Settings/SetupFolderDialog$10$1"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Checked and unchecked throwables both leave through rethrow$ unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Relies on erasure: the cast to T does nothing at run time, so the original throwable is
     * thrown as is, while the compiler sees only an unchecked type.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ method makes one superclass call that static access$super cannot make with super
     * on o.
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
