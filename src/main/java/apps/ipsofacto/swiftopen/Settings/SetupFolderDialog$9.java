/*
 * Closes a MaterialDialog shortly after one of its buttons is pressed. onClick posts a
 * SetupFolderDialog$9$1, which cancels the dialog 150 ms later, so the dialog stays open for that
 * time after the press. The pressed button is never read, so every button this callback handles
 * behaves the same. A non-null static $change sends construction and onClick to the hot-swap
 * replacement.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.os.Handler;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * The MaterialDialog to close arrives with each click rather than being stored here.
 */
public class SetupFolderDialog$9 implements MaterialDialog.SingleButtonCallback {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    public final SetupFolderDialog this$0;

    public SetupFolderDialog$9(SetupFolderDialog this$0) {
        IncrementalChange change = $change;
        this.this$0 = this$0;
        // Slot 0 of the array that init$args returns receives this, and init$body then runs with
        // it.
        if (change != null) {
            Object[] initResult = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$9;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, this$0, new Object[0]});
            Object[] bodyArgs = (Object[]) initResult[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$9;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    /**
     * which is not read, so any button routed here gets the same delayed cancel.
     */
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        if ($change != null) {
            $change._access$dispatch("onClick.(Lcom/afollestad/materialdialogs/MaterialDialog;Lcom/afollestad/materialdialogs/DialogAction;)V", new Object[]{this, dialog, which});
            // The return stops the delayed cancel from being posted alongside the replacement's
            // work.
            return;
        }
        // new Handler() binds to the calling thread's Looper, so the cancel runs on the click's
        // thread 150 ms later. The Handler is created per click and not kept, so nothing here can
        // remove the pending cancel.
        new Handler().postDelayed(new SetupFolderDialog$9$1(this, dialog), 150);
    }

    // Constructor chosen by the hot-swap runtime from the name in args[1].
    SetupFolderDialog$9(Object[] args, InstantReloadException e) {
        // The hash of the name in args[1] picks the case. One case leaves this$0 null, one reads
        // it from args[2], and any other name throws.
        String name = (String) args[1];
        switch (name.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                break;
            case 1332374107:
                this.this$0 = (SetupFolderDialog) args[2];
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        name, Integer.valueOf(name.hashCode()), "apps/ipsofacto/swiftopen/Settings/SetupFolderDialog$9")));
        }
    }

    // Gives hot-swapped code access to the inherited Object methods.
    public static Object access$super(SetupFolderDialog$9 target, String name, Object... args) {
        // Runs the inherited Object method named by the caller on target. It returns the result
        // boxed, or null for the void methods.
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
                            name, Integer.valueOf(name.hashCode()), "apps/ipsofacto/swiftopen/Settings/SetupFolderDialog$9"));
            }
            return result;
        } catch (Throwable thrown) {
            // Everything caught, checked exceptions included, is rethrown unchanged rather than
            // wrapped.
            throw rethrow$(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so the throwable passes through untouched.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each helper calls Object's version through super on this instance.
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
