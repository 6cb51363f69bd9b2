/*
 * Acts as the positive-button callback of the storage-write rationale dialog that the backup
 * preference's click handler builds. A press posts a $1$2$1 Runnable holding the dialog, which
 * closes it 150 ms later. While the static $change hook is set, the constructor and onClick hand
 * their work to it instead. access$super and the private super$ bridges let that hook reach
 * Object's own methods on this instance. initArg checks descriptor hashes, and rethrow$ lets
 * checked errors leave unchecked.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.os.Handler;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Dismisses the rationale dialog shortly after its positive button is pressed.
 */
public class BackupSettingsActivity$BackupSettings$1$2 implements MaterialDialog.SingleButtonCallback {
    /**
     * Null by default; while null every method runs its own body. Being volatile, a value set on
     * another thread is seen by the next call here.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    public final BackupSettingsActivity$BackupSettings$1 this$1;

    public BackupSettingsActivity$BackupSettings$1$2(BackupSettingsActivity$BackupSettings$1 this$1) {
        // Reading the hook once into a local keeps the whole constructor on one path even if
        // $change is replaced partway through.
        IncrementalChange change = $change;
        // Assigned before any dispatch so a forwarded constructor body already sees the outer
        // reference.
        this.this$1 = this$1;
        if (change != null) {
            // Instant Run: let the reloaded class run its constructor body
            Object[] os = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/BackupSettingsActivity$BackupSettings$1$2;Lapps/ipsofacto/swiftopen/Settings/BackupSettingsActivity$BackupSettings$1;[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[]{null, this$1, new Object[0]});
            // Slot 0 of the returned array becomes the argument array for init$body; slot 1
            // carries the descriptor string that initArg checks.
            Object[] os1 = (Object[]) os[0];
            // The result is dropped; the call matters only because it throws
            // InstantReloadException when the descriptor's hash matches neither case.
            initArg(os, 2);
            // Putting the new instance in slot 0 makes init$body run against this object rather
            // than a fresh one.
            os1[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/BackupSettingsActivity$BackupSettings$1$2;Lapps/ipsofacto/swiftopen/Settings/BackupSettingsActivity$BackupSettings$1;[Ljava/lang/Object;)V",
                    os1);
        }
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onClick.(Lcom/afollestad/materialdialogs/MaterialDialog;Lcom/afollestad/materialdialogs/DialogAction;)V",
                    new Object[]{this, dialog, which});
        } else {
            // A Handler built with no arguments binds to the Looper of the thread running onClick,
            // so the delayed Runnable later runs on that same thread.
            Handler handler = new Handler();
            // Example: a press at time t schedules $1$2$1, which closes this dialog at about t +
            // 150 ms. The dialog is handed over because the Runnable has no other way to reach it.
            handler.postDelayed(new BackupSettingsActivity$BackupSettings$1$2$1(this, dialog), 150L);
        }
    }

    /**
     * Rebuilds from an argument array, taking the outer reference from slot 2 through initArg,
     * which yields null on the first hash case.
     */
    BackupSettingsActivity$BackupSettings$1$2(Object[] os, InstantReloadException e) {
        this((BackupSettingsActivity$BackupSettings$1) initArg(os, 2));
    }

    // Checks which constructor a reloaded init$args asked for; null when it targets Object's.
    private static Object initArg(Object[] os, int index) {
        // Slot 1 must hold a String; any other type fails here with ClassCastException before the
        // switch.
        String s = (String) os[1];
        switch (s.hashCode()) {
            case -1968665286:
                return null;
            case -780496668:
                return os[index];
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()),
                        "apps/ipsofacto/swiftopen/Settings/BackupSettingsActivity$BackupSettings$1$2")));
        }
    }

    /**
     * Runs Object's implementation of the method named by s's hash on o, boxing primitive results
     * and returning null for void ones.
     */
    public static Object access$super(BackupSettingsActivity$BackupSettings$1$2 o, String s, Object... os) {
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
                    // An unknown hash becomes an InstantReloadException, which the catch below
                    // passes on unchanged.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()),
                            "apps/ipsofacto/swiftopen/Settings/BackupSettingsActivity$BackupSettings$1$2"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Catches everything, including checked exceptions from finalize, wait or clone, and
            // rethrows the same object without wrapping.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * T is erased, so the cast never checks and any Throwable escapes undeclared. The
     * RuntimeException return type lets callers write throw rethrow$(...) so the compiler sees the
     * branch end.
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
        // The class does not implement Cloneable, so Object.clone throws
        // CloneNotSupportedException here, and access$super rethrows it.
        return super.clone();
    }
}
