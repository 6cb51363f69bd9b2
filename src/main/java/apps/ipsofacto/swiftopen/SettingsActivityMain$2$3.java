/*
 * Runnable, queued with a delay, that gives the activity's permissions bar a pressed look and then
 * queues a follow-up runnable 600 ms later on the activity's handler. It reaches the activity
 * through this$1.this$0 and reads its permissionsBar and mHandler fields directly. The constructor
 * and run both check the static $change slot first, and when an IncrementalChange is installed
 * there the work goes to it instead of the local body. The access$super and super$ helpers let
 * that replacement code call Object's own methods on this instance.
 */
package apps.ipsofacto.swiftopen;

import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class SettingsActivityMain$2$3 implements Runnable {
    /**
     * When non-null, the constructor and run forward to this object instead of running their own
     * bodies; volatile, so a newly installed value is seen by whichever thread runs next.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Enclosing runnable; its this$0 field is the activity whose views and handler are used.
     */
    public final SettingsActivityMain$2 this$1;

    public SettingsActivityMain$2$3(SettingsActivityMain$2 this$1) {
        IncrementalChange change = $change;
        this.this$1 = this$1;
        if (change != null) {
            // The init$args call returns an array whose first element holds the arguments for the
            // body call; slot 0 of that inner array is then set to this, so init$body runs against
            // the new instance.
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/SettingsActivityMain$2$3;Lapps/ipsofacto/swiftopen/SettingsActivityMain$2;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, this$1, new Object[0]});
            Object[] bodyArgs = (Object[]) initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/SettingsActivityMain$2$3;Lapps/ipsofacto/swiftopen/SettingsActivityMain$2;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    @Override
    public void run() {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("run.()V", new Object[]{this});
        } else {
            Log.d("rip", "handler ran");
            // Sets a pressed-and-enabled state array on the background drawable, so a state-aware
            // background shows its pressed look without a real touch.
            this.this$1.this$0.permissionsBar.getBackground().setState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled});
            // SettingsActivityMain$2 queues this runnable through mHandler, so the handler already
            // exists when run executes; the follow-up gets this so it can reach the same activity.
            this.this$1.this$0.mHandler.postDelayed(new SettingsActivityMain$2$3$1(this), 600L);
        }
    }

    // Constructor picked by Instant Run when the class is reloaded.
    SettingsActivityMain$2$3(Object[] os, InstantReloadException e) {
        String s = (String) os[1];
        // os[1] holds the constructor signature string, and its hash picks the field values; one
        // known signature leaves this$1 null, the other takes it from os[2], and any other string
        // throws with the string, its hash and this class name.
        switch (s.hashCode()) {
            case -1968665286:
                this.this$1 = null;
                break;
            case -1473909763:
                this.this$1 = (SettingsActivityMain$2) os[2];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/SettingsActivityMain$2$3"));
        }
    }

    // Gives reloaded code access to the superclass implementations.
    public static Object access$super(SettingsActivityMain$2$3 o, String s, Object... os) {
        try {
            Object result;
            // The hash of the method name in s picks the matching super$ helper; int and boolean
            // results are boxed and void calls return null, so wait reads os[0] as any Number
            // through longValue.
            switch (s.hashCode()) {
                case -2128160755:
                    result = o.super$toString();
                    break;
                case -1554832987:
                    o.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = o.super$getClass();
                    break;
                case 1403628309: {
                    int hashCode = o.super$hashCode();
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = o.super$equals(os[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/SettingsActivityMain$2$3"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Any throwable from the helpers, checked or not, leaves unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast to the type parameter T is unchecked and erased, so a checked exception passes out
     * with no throws clause on the caller; the RuntimeException return type is never produced and
     * only lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls Object's version directly, skipping any override, for use by
     * access$super.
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
