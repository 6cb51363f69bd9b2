/*
 * Runnable that sets the settings activity's launcher switch to a boolean captured when the
 * runnable was made. It reaches that activity through this$1.this$0. Every method first reads
 * $change; when the reload runtime has installed a patch there, the call goes to the patch and the
 * body below is skipped. access$super and the super$ helpers let that runtime call Object's own
 * methods on this instance.
 */
package apps.ipsofacto.swiftopen;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class SettingsActivityMain$3$3
        implements Runnable {
    /**
     * Patch slot read at the start of every method; null means the code shown here runs.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    public final SettingsActivityMain$3 this$1;
    /**
     * Target state for the switch, fixed at construction, so later changes in the caller do not
     * affect it.
     */
    public final boolean val$serviceShouldBeOn;

    public SettingsActivityMain$3$3(SettingsActivityMain$3 settingsActivityMain$3, boolean serviceShouldBeOn) {
        // Read once into a local, so the null check and the dispatch below use the same patch.
        IncrementalChange incrementalChange = $change;
        this.this$1 = settingsActivityMain$3;
        this.val$serviceShouldBeOn = serviceShouldBeOn;
        if (incrementalChange != null) {
            // The patch gets null in the slot for this, plus the arguments; the first element of
            // its result is the argument array for the body call, whose first slot is then set to
            // the new instance.
            Object[] args = (Object[]) incrementalChange._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/SettingsActivityMain$3$3;Lapps/ipsofacto/swiftopen/SettingsActivityMain$3;Z[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, settingsActivityMain$3, serviceShouldBeOn, new Object[0]});
            Object[] bodyArgs = (Object[]) args[0];
            bodyArgs[0] = this;
            incrementalChange._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/SettingsActivityMain$3$3;Lapps/ipsofacto/swiftopen/SettingsActivityMain$3;Z[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    @Override
    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
            return;
        }
        // setChecked notifies any change listener on the switch, but only if the state actually
        // changes.
        this.this$1.this$0.launcherEnabledSwitch.setChecked(this.val$serviceShouldBeOn);
    }

    // Lets the reload runtime reach superclass methods by the hash of their signature.
    public static Object access$super(SettingsActivityMain$3$3 o, String s, Object... os) {
        try {
            Object o1;
            // Each case matches the hash of a requested name and calls the matching super$ helper;
            // void methods yield null and primitive results are boxed into an Object.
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
                            s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/SettingsActivityMain$3$3"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Any throwable, checked or not, leaves unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception be thrown without a throws clause. The
     * RuntimeException return type only lets callers write throw rethrow$(...); the method never
     * returns.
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
        // os[0] reaches here from access$super as a Number and is unboxed to a long timeout.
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
