/*
 * Runnable that dismisses one captured MaterialDialog; its body matches SetupFolderDialog$11, and
 * its scheduler is not among these files. Both the constructor and run let a non-null static
 * $change take over through _access$dispatch. access$super and the super$ bridges give that hook
 * string-keyed access to the Object methods of this instance.
 */
package apps.ipsofacto.swiftopen.Settings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class SetupFolderDialog$12 implements Runnable {
    // Instant Run hook: when set, calls are routed to the patched implementation
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    public final SetupFolderDialog this$0;
    /**
     * Set once in the constructor, before any hook dispatch, so the dialog reference is in place
     * even when init$body takes over.
     */
    public final MaterialDialog val$dialog;

    public SetupFolderDialog$12(SetupFolderDialog this$0, MaterialDialog dialog) {
        IncrementalChange change = $change;
        this.this$0 = this$0;
        val$dialog = dialog;
        if (change != null) {
            // init$args returns an outer array whose element 0 is the argument array; this
            // replaces that array's slot 0 before init$body is called.
            Object[] os = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$12;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog;Lcom/afollestad/materialdialogs/MaterialDialog;[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[]{null, this$0, dialog, new Object[0]});
            Object[] os1 = (Object[]) os[0];
            os1[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$12;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog;Lcom/afollestad/materialdialogs/MaterialDialog;[Ljava/lang/Object;)V",
                    os1);
        }
    }

    @Override
    public void run() {
        IncrementalChange change = $change;
        if (change != null) {
            // A hook, when set, replaces the dismiss entirely; the local branch runs only when
            // $change is null.
            change._access$dispatch("run.()V", new Object[]{this});
        } else {
            // dismiss skips the cancel path, so cancel listeners are not called.
            val$dialog.dismiss();
        }
    }

    public static Object access$super(SetupFolderDialog$12 o, String s, Object... os) {
        try {
            Object o1;
            // A key whose hash is not one of these seven raises InstantReloadException with the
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
                    // wait gets a long taken from any Number in os[0].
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
                        // equals is answered by the superclass, and its boolean result is boxed
                        // for the Object return.
                        boolean equals = o.super$equals(os[0]);
                        o1 = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    o1 = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/Settings/SetupFolderDialog$12"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Every throwable, checked or not, leaves unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Erasure makes the cast a no-op, so the original throwable is thrown unchanged while the
     * compiler treats it as unchecked.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ method forwards one call to the superclass for the static dispatcher, which
     * cannot use super on o.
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
