/*
 * Runnable that, when run, replaces the image on the outer activity's holder.edit view with the
 * ic_create_white_24dp drawable from the activity's resources. Like its sibling runnables, it
 * reads the static $change hook in each method. When a patched class is loaded, it hands the call
 * to _access$dispatch with the method's signature and its arguments boxed in an Object array, and
 * skips the local body. access$super is the way back from the patched code to this class's
 * inherited Object methods.
 */
package apps.ipsofacto.swiftopen.Settings;

import apps.ipsofacto.swiftopen.R;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class BorderDetectorConfigActivity$11 implements Runnable {
    // Instant Run hook; non-null only while a patched version of this class is loaded.
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Outer activity; run uses both its holder.edit view and its getResources.
     */
    public final BorderDetectorConfigActivity this$0;

    public BorderDetectorConfigActivity$11(BorderDetectorConfigActivity borderDetectorConfigActivity) {
        this.this$0 = borderDetectorConfigActivity;
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // The call gets null, the outer activity and an empty array. Only after it returns is
            // this written into the argument array for init$body.
            Object[] os = (Object[]) incrementalChange._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$11;Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, borderDetectorConfigActivity, new Object[0]});
            Object[] pRP = (Object[]) os[0];
            pRP[0] = this;
            incrementalChange._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$11;Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity;[Ljava/lang/Object;)V", pRP);
        }
    }

    @Override
    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
        } else {
            // The drawable is resolved from the activity's resources at the moment run executes,
            // not when this object is built.
            this.this$0.holder.edit.setImageDrawable(this.this$0.getResources().getDrawable(R.drawable.ic_create_white_24dp));
        }
    }

    public static Object access$super(BorderDetectorConfigActivity$11 o, String s, Object... os) {
        try {
            Object o1;
            // Each case value is distinct, so each hash maps to exactly one bridge.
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
                    // Thrown inside the try, so the catch below sees it too and rethrows it
                    // unchanged.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()),
                            "apps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$11"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    /**
     * finalize, wait and clone declare checked exceptions; access$super relies on rethrow$ to let
     * them through.
     */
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
