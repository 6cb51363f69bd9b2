/*
 * Runnable that $2$2 posts with a 150 ms delay after its dialog's button is pressed; when run, it
 * dismisses the dialog captured at construction. Both references are fixed in the constructor.
 * While the static $change hook is set, construction and run are forwarded to it. The remaining
 * static helpers let the hook reach Object's methods or fail with InstantReloadException.
 */
package apps.ipsofacto.swiftopen.Settings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Implementing Runnable lets Handler.postDelayed queue it on the posting thread's looper.
 */
public class BackupSettingsActivity$BackupSettings$2$2$1 implements Runnable {
    /**
     * Checked at the start of each call; a non-null value diverts the call to the hook.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    public final BackupSettingsActivity$BackupSettings$2$2 this$2;
    /**
     * The dialog passed to the button callback, held so run() can close it once the delay ends.
     */
    public final MaterialDialog val$dialog;

    public BackupSettingsActivity$BackupSettings$2$2$1(BackupSettingsActivity$BackupSettings$2$2 this$2,
            MaterialDialog dialog) {
        // The hook is read once, keeping the constructor on a single path.
        IncrementalChange change = $change;
        // Both fields are assigned before the hook check, so a forwarded constructor body can see
        // them.
        this.this$2 = this$2;
        val$dialog = dialog;
        if (change != null) {
            // Instant Run: let the reloaded class run its constructor body
            Object[] os = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/BackupSettingsActivity$BackupSettings$2$2$1;Lapps/ipsofacto/swiftopen/Settings/BackupSettingsActivity$BackupSettings$2$2;Lcom/afollestad/materialdialogs/MaterialDialog;[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[]{null, this$2, dialog, new Object[0]});
            // Slot 0 of the hook's result becomes init$body's argument array.
            Object[] os1 = (Object[]) os[0];
            // Only checks the descriptor; the returned value is not needed here.
            initArg(os, 2);
            // Places this object first so init$body works on it.
            os1[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/BackupSettingsActivity$BackupSettings$2$2$1;Lapps/ipsofacto/swiftopen/Settings/BackupSettingsActivity$BackupSettings$2$2;Lcom/afollestad/materialdialogs/MaterialDialog;[Ljava/lang/Object;)V",
                    os1);
        }
    }

    @Override
    public void run() {
        IncrementalChange change = $change;
        // When set, the hook replaces the dismissal entirely.
        if (change != null) {
            change._access$dispatch("run.()V", new Object[]{this});
        } else {
            // Runs on the thread whose looper the posting Handler was bound to, about 150 ms after
            // the button press.
            val$dialog.dismiss();
        }
    }

    BackupSettingsActivity$BackupSettings$2$2$1(Object[] os, InstantReloadException e) {
        // Slot 2 supplies the outer callback and slot 3 the dialog; both come back null when the
        // descriptor hash matches the first case.
        this((BackupSettingsActivity$BackupSettings$2$2) initArg(os, 2), (MaterialDialog) initArg(os, 3));
    }

    // Checks which constructor a reloaded init$args asked for; null when it targets Object's.
    private static Object initArg(Object[] os, int index) {
        // The hash of the descriptor in slot 1 decides between null, the requested slot, or an
        // exception.
        String s = (String) os[1];
        switch (s.hashCode()) {
            case -1968665286:
                return null;
            case -1075335682:
                return os[index];
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()),
                        "apps/ipsofacto/swiftopen/Settings/BackupSettingsActivity$BackupSettings$2$2$1")));
        }
    }

    /**
     * Calls Object's method selected by the hash of s on o, bridging through the private super$
     * methods because super calls cannot be made from a static context.
     */
    public static Object access$super(BackupSettingsActivity$BackupSettings$2$2$1 o, String s, Object... os) {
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
                // No known method matched, so the call fails with InstantReloadException.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()),
                            "apps/ipsofacto/swiftopen/Settings/BackupSettingsActivity$BackupSettings$2$2$1"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Passes any failure on as-is, checked or not.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Relies on erasure so the throw needs no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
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
        // Without Cloneable this throws CloneNotSupportedException, which reaches the caller
        // through access$super.
        return super.clone();
    }
}
