/*
 * Button callback that passes the click straight on to the static SetupFolderDialog.saveFolder
 * together with the owning dialog object and the clicked MaterialDialog. Its constructor records
 * the owner, and onClick reads it at call time. When the static $change hook is set, both go
 * through the hook instead. access$super and the super$ helpers give such a hook this instance's
 * Object methods, and the array constructor restores the owner field.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Instances are bound to one SetupFolderDialog through this$0 and carry no other instance state.
 */
public class SetupFolderDialog$3 implements MaterialDialog.SingleButtonCallback {
    /**
     * Static hook shared by every instance; null means each method runs its own body.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Owner passed as the first argument to saveFolder; final, so every click of one instance
     * saves through the same owner.
     */
    public final SetupFolderDialog this$0;

    public SetupFolderDialog$3(SetupFolderDialog this$0) {
        // The hook is read once so the constructor acts on a single value of it.
        IncrementalChange change = $change;
        this.this$0 = this$0;
        if (change != null) {
            // init$args receives a null slot, the owner and an empty array; slot 0 of its reply
            // gets this before init$body is called.
            Object[] os = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$3;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog;[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[]{null, this$0, new Object[0]});
            Object[] os1 = (Object[]) os[0];
            os1[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$3;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog;[Ljava/lang/Object;)V",
                    os1);
        }
    }

    /**
     * dialogAction is ignored, so the same call is made whichever action fired.
     */
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction dialogAction) {
        IncrementalChange change = $change;
        if (change != null) {
            // The signature string names the method and parameter types the hook should run, and
            // the array holds this plus both arguments.
            change._access$dispatch("onClick.(Lcom/afollestad/materialdialogs/MaterialDialog;Lcom/afollestad/materialdialogs/DialogAction;)V",
                    new Object[]{this, dialog, dialogAction});
        } else {
            // The clicked dialog goes to SetupFolderDialog.saveFolder together with the owning
            // SetupFolderDialog. This callback holds no logic of its own beyond that call.
            SetupFolderDialog.saveFolder(this$0, dialog);
        }
    }

    /**
     * Chooses how to set the owner by the hash of the name in os[1]: one case takes os[2], another
     * sets null, any other throws InstantReloadException.
     */
    SetupFolderDialog$3(Object[] os, InstantReloadException e) {
        String s = (String) os[1];
        switch (s.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                break;
            case 31186849:
                this.this$0 = (SetupFolderDialog) os[2];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/Settings/SetupFolderDialog$3"));
        }
    }

    /**
     * Gives the hook the Object superclass methods of o, selected by the hash of s; equals takes
     * its argument from os[0] and returns a Boolean.
     */
    public static Object access$super(SetupFolderDialog$3 o, String s, Object... os) {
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
                            s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/Settings/SetupFolderDialog$3"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // rethrow$ rethrows the caught Throwable without wrapping it, even when it is a
            // checked exception.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Never returns; the declared RuntimeException type only lets the caller use a throw
        // statement.
        throw (T) thrown;
    }

    /**
     * Each super$ helper reaches the Object version of the method for access$super.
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
