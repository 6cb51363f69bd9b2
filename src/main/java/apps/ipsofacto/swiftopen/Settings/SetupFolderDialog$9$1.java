/*
 * When run, this task cancels the MaterialDialog it was built with. SetupFolderDialog$9 posts it
 * on a Handler 150 ms after a dialog button is clicked. It keeps that callback and the dialog from
 * construction. Whenever the static $change is set, it sends run and construction to the hot-swap
 * replacement.
 */
package apps.ipsofacto.swiftopen.Settings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Runs on the thread of the Handler it is posted to, which for SetupFolderDialog$9 is the thread
 * that handled the click.
 */
public class SetupFolderDialog$9$1 implements Runnable {
    /**
     * Stays null until the hot-swap runtime installs a replacement, and is checked on every call.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    public final SetupFolderDialog$9 this$1;
    /**
     * The dialog passed to SetupFolderDialog$9.onClick, so the delayed cancel closes the same
     * dialog whose button was pressed.
     */
    public final MaterialDialog val$dialog;

    public SetupFolderDialog$9$1(SetupFolderDialog$9 this$1, MaterialDialog materialDialog) {
        IncrementalChange change = $change;
        this.this$1 = this$1;
        this.val$dialog = materialDialog;
        // Both fields are set before the replacement constructor code sees the instance.
        if (change != null) {
            Object[] initResult = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$9$1;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$9;Lcom/afollestad/materialdialogs/MaterialDialog;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, this$1, materialDialog, new Object[0]});
            Object[] bodyArgs = (Object[]) initResult[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$9$1;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$9;Lcom/afollestad/materialdialogs/MaterialDialog;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    public void run() {
        // The else keeps the local cancel from running when a replacement is present.
        if ($change != null) {
            $change._access$dispatch("run.()V", new Object[]{this});
        } else {
            // Dialog.cancel dismisses the dialog and calls its cancel listener, if one is set.
            this.val$dialog.cancel();
        }
    }

    // Constructor chosen by the hot-swap runtime from the name in args[1].
    SetupFolderDialog$9$1(Object[] args, InstantReloadException e) {
        // The hash code of the name in args[1] chooses how the fields are filled.
        String name = (String) args[1];
        switch (name.hashCode()) {
            // Callback then dialog, taken from args[2] and args[3] in the public constructor's
            // order.
            case -2007583124:
                this.this$1 = (SetupFolderDialog$9) args[2];
                this.val$dialog = (MaterialDialog) args[3];
                break;
            case -1968665286:
                this.this$1 = null;
                this.val$dialog = null;
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        name, Integer.valueOf(name.hashCode()), "apps/ipsofacto/swiftopen/Settings/SetupFolderDialog$9$1")));
        }
    }

    // Gives hot-swapped code access to the inherited Object methods.
    public static Object access$super(SetupFolderDialog$9$1 target, String name, Object... args) {
        // Maps a name to one of seven inherited Object methods. Unknown names, and anything those
        // methods throw, leave unchecked through rethrow$.
        try {
            Object result;
            switch (name.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    target.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = target.super$getClass();
                    break;
                case 1403628309:
                    {
                        int hashCode = target.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = target.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = target.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "apps/ipsofacto/swiftopen/Settings/SetupFolderDialog$9$1"));
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The erased cast lets a checked throwable pass without a throws clause. The return type
     * exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each helper reaches the Object method through super, which static code cannot do directly.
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
