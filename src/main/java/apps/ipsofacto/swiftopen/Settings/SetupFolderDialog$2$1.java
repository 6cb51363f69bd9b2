/*
 * Delayed action that cancels one MaterialDialog. The click callback in SetupFolderDialog$2
 * creates it and posts it to a Handler, which later calls run. It stores the outer callback and
 * the dialog at construction but uses only the dialog. As in the sibling classes, a non-null
 * static $change takes over the constructor and run, access$super reaches this instance's Object
 * methods, and the array constructor restores both fields.
 */
package apps.ipsofacto.swiftopen.Settings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/** Cancels the dialog.
 */
public class SetupFolderDialog$2$1 implements Runnable {
    /**
     * Shared static hook, checked at the start of the constructor and of run.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Enclosing click callback; it is kept but run() never reads it.
     */
    public final SetupFolderDialog$2 this$1;
    /**
     * Dialog passed to the click callback; this is the one run() cancels, however long after the
     * click that happens.
     */
    public final MaterialDialog val$dialog;

    public SetupFolderDialog$2$1(SetupFolderDialog$2 this$1, MaterialDialog dialog) {
        IncrementalChange change = $change;
        this.this$1 = this$1;
        // Both fields are final and assigned before the hook check, so they hold their values even
        // when init$body also runs.
        val$dialog = dialog;
        if (change != null) {
            // The argument array passed to init$args carries a null slot, both constructor
            // arguments and an empty array; slot 0 of the reply is completed with this for
            // init$body.
            Object[] os = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$2$1;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$2;Lcom/afollestad/materialdialogs/MaterialDialog;[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[]{null, this$1, dialog, new Object[0]});
            Object[] os1 = (Object[]) os[0];
            os1[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$2$1;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$2;Lcom/afollestad/materialdialogs/MaterialDialog;[Ljava/lang/Object;)V",
                    os1);
        }
    }

    @Override
    public void run() {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("run.()V", new Object[]{this});
        } else {
            // cancel() goes through the platform Dialog cancel path, which notifies a cancel
            // listener if one is set and then dismisses.
            val$dialog.cancel();
        }
    }

    /**
     * Rebuilds both fields from os: one hash of the name in os[1] takes the outer callback from
     * os[2] and the dialog from os[3], another leaves both null, and any other throws
     * InstantReloadException.
     */
    SetupFolderDialog$2$1(Object[] os, InstantReloadException e) {
        String s = (String) os[1];
        switch (s.hashCode()) {
            case -2009903970:
                this.this$1 = (SetupFolderDialog$2) os[2];
                val$dialog = (MaterialDialog) os[3];
                break;
            case -1968665286:
                this.this$1 = null;
                val$dialog = null;
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/Settings/SetupFolderDialog$2$1"));
        }
    }

    /**
     * The hash of s picks toString, finalize, wait(long), getClass, hashCode, equals or clone on
     * the Object superclass; wait reads its timeout as a Number from os[0], so an Integer works as
     * well as a Long.
     */
    public static Object access$super(SetupFolderDialog$2$1 o, String s, Object... os) {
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
                            s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/Settings/SetupFolderDialog$2$1"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The generic cast only satisfies the compiler; at run time the original Throwable is
        // thrown as is.
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long p0) throws InterruptedException {
        super.wait(p0);
    }

    /**
     * The super$ helpers are private and only reachable through access$super in this class.
     */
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
