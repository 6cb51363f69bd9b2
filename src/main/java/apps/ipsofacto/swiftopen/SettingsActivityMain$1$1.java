/*
 * Starts or stops the floating launcher on the worker thread that the checked-change listener
 * creates. With the toggle on and FloatingLauncherAndDetector.isRunning false, it stores true as
 * the should-be-on preference and sends request code 3. With the toggle off and isRunning true, it
 * stores false and sends request code 5. In the other two cases it does nothing. The constructor
 * and run first read the static $change hook and, when it is set, hand the whole call to it
 * instead.
 */
package apps.ipsofacto.swiftopen;

import apps.ipsofacto.swiftopen.Floating.FloatingLauncherAndDetector;
import apps.ipsofacto.swiftopen.utils.Prefs;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import wei.mark.standout.StandOutWindow;

public class SettingsActivityMain$1$1 implements Runnable {
    /**
     * Read once at the top of the constructor and of run; volatile, so a hook set from another
     * thread is seen by the next call.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    public final SettingsActivityMain$1 this$1;
    /**
     * Checked state captured when the switch changed; run acts on this snapshot, not on the
     * button's state at the time it runs.
     */
    public final boolean val$isChecked;

    public SettingsActivityMain$1$1(SettingsActivityMain$1 listener, boolean isChecked) {
        IncrementalChange incrementalChange = $change;
        // The fields are set before the hook check, so they hold the arguments even when
        // construction is handed to $change.
        this.this$1 = listener;
        this.val$isChecked = isChecked;
        if (incrementalChange != null) {
            Object[] init$args = (Object[]) incrementalChange._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/SettingsActivityMain$1$1;Lapps/ipsofacto/swiftopen/SettingsActivityMain$1;Z[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, listener, new Boolean(isChecked), new Object[0]});
            Object[] initBody = (Object[]) init$args[0];
            initBody[0] = this;
            incrementalChange._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/SettingsActivityMain$1$1;Lapps/ipsofacto/swiftopen/SettingsActivityMain$1;Z[Ljava/lang/Object;)V", initBody);
            return;
        }
    }

    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
        } else if (this.val$isChecked) {
            if (!FloatingLauncherAndDetector.isRunning) {
                // The stored flag is updated before request code 3 goes out, so it already reads
                // true even if the launcher has not started yet.
                Prefs.setShouldBeOn(this$1.this$0.mContext, true);
                FloatingLauncherAndDetector.sendData(this$1.this$0.mContext, FloatingLauncherAndDetector.class, StandOutWindow.DISREGARD_ID, 3, null, null, StandOutWindow.DISREGARD_ID);
            }
        } else if (FloatingLauncherAndDetector.isRunning) {
            // Mirror of the on branch; if isRunning is already false, nothing is stored or sent.
            Prefs.setShouldBeOn(this$1.this$0.mContext, false);
            FloatingLauncherAndDetector.sendData(this$1.this$0.mContext, FloatingLauncherAndDetector.class, StandOutWindow.DISREGARD_ID, 5, null, null, StandOutWindow.DISREGARD_ID);
        }
    }

    /**
     * Runs the Object method keyed by s on o through the private super$ helpers, passing os as
     * arguments, and returns the result boxed, or null for void methods.
     */
    public static Object access$super(SettingsActivityMain$1$1 o, String s, Object... os) {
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
                case 1403628309: {
                    int hashCode = o.super$hashCode();
                    o1 = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = o.super$equals(os[0]);
                    o1 = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    o1 = o.super$clone();
                    break;
                // An unknown key fails with InstantReloadException naming the key, its hash and
                // this class.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/SettingsActivityMain$1$1"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T has no runtime effect, so the original throwable leaves unchanged and no
        // RuntimeException is ever returned; callers write throw rethrow$(...) only to end the
        // path.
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
