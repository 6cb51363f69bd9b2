/*
 * Runnable that, when run, asks SettingsUtils to initialise screen dimensions from the outer
 * activity's mContext. Every method first reads the static $change hook. If a patched class is
 * loaded, the method forwards the call through _access$dispatch with a signature string and boxed
 * arguments, and does not run its own body. access$super lets that patched code reach the Object
 * methods this class inherits.
 */
package apps.ipsofacto.swiftopen.Settings;

import apps.ipsofacto.swiftopen.utils.SettingsUtils;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class BorderDetectorConfigActivity$1 implements Runnable {
    // Instant Run hook; non-null only while a patched version of this class is loaded.
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Assigned before the $change check, so the field is already set when a patched constructor
     * body runs against this instance.
     */
    public final BorderDetectorConfigActivity this$0;

    public BorderDetectorConfigActivity$1(BorderDetectorConfigActivity this$0) {
        this.this$0 = this$0;
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // init$args returns an array whose first element holds the body's arguments. Slot 0 is
            // overwritten with this so that init$body runs against the instance already allocated.
            Object[] os = (Object[]) incrementalChange._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$1;Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, this$0, new Object[0]});
            Object[] pRP = (Object[]) os[0];
            pRP[0] = this;
            incrementalChange._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$1;Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity;[Ljava/lang/Object;)V", pRP);
            return;
        }
    }

    @Override
    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
        } else {
            SettingsUtils.initScreenDimens(this.this$0.mContext);
        }
    }

    public static Object access$super(BorderDetectorConfigActivity$1 o, String s, Object... os) {
        try {
            Object o1;
            // The hash of the requested name picks one inherited Object method. Primitive results
            // are boxed, void ones give null, and an unknown hash raises InstantReloadException.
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
                            s, Integer.valueOf(s.hashCode()),
                            "apps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$1"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * T is erased, so the cast is unchecked and the throwable leaves unchanged, whether checked or
     * not. The RuntimeException return type exists only so callers can write throw rethrow$(...);
     * nothing is ever returned.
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
        return super.clone();
    }
}
