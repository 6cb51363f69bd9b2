/*
 * Button callback that closes the setup dialog after a pause. On click it posts a
 * SetupFolderDialog$2$1 holding the clicked dialog to a new Handler with a 150 ms delay, and that
 * Runnable then cancels the dialog. The owning SetupFolderDialog is stored but not read. A
 * non-null static $change diverts the constructor and onClick to the hook, and the other members
 * let that hook reach Object methods and rebuild the instance from an array.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.os.Handler;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * On click, cancels the dialog after a short delay.
 */
public class SetupFolderDialog$2 implements MaterialDialog.SingleButtonCallback {
    /**
     * One static hook for all instances; volatile, so a change is seen by the next call on any
     * thread.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Owning dialog object; onClick does not use it, it is only passed along by the hook paths.
     */
    public final SetupFolderDialog this$0;

    public SetupFolderDialog$2(SetupFolderDialog this$0) {
        // Reading the hook into a local keeps the null check and the dispatch on the same value.
        IncrementalChange change = $change;
        this.this$0 = this$0;
        if (change != null) {
            Object[] os = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$2;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog;[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[]{null, this$0, new Object[0]});
            Object[] os1 = (Object[]) os[0];
            os1[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$2;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog;[Ljava/lang/Object;)V",
                    os1);
        }
    }

    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction dialogAction) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onClick.(Lcom/afollestad/materialdialogs/MaterialDialog;Lcom/afollestad/materialdialogs/DialogAction;)V",
                    new Object[]{this, dialog, dialogAction});
        } else {
            // new Handler() binds to the Looper of the calling thread, so the posted Runnable runs
            // on the same thread as this click; on a thread with no Looper this constructor
            // throws.
            Handler handler = new Handler();
            // The delay is in milliseconds, so the dialog stays up for at least 150 ms after the
            // click before cancel() runs; each click makes a new Handler, and two quick clicks
            // post two cancels.
            handler.postDelayed(new SetupFolderDialog$2$1(this, dialog), 150L);
        }
    }

    /**
     * Restores the outer field from os: one hash of the name in os[1] casts os[2], another leaves
     * it null, and any unknown hash throws InstantReloadException with the string, hash and class
     * path.
     */
    SetupFolderDialog$2(Object[] os, InstantReloadException e) {
        String s = (String) os[1];
        switch (s.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                break;
            case 1961805954:
                this.this$0 = (SetupFolderDialog) os[2];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/Settings/SetupFolderDialog$2"));
        }
    }

    /**
     * Lets the hook call the Object superclass methods of o; the hash of s selects the method, and
     * results come back boxed or as null for void ones.
     */
    public static Object access$super(SetupFolderDialog$2 o, String s, Object... os) {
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
                            s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/Settings/SetupFolderDialog$2"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Whatever a super call throws, such as InterruptedException from wait or
            // CloneNotSupportedException from clone, reaches the caller unchanged.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Throws the given Throwable under the generic type, so no checked exception has to be
        // declared.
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
        return super.clone();
    }
}
