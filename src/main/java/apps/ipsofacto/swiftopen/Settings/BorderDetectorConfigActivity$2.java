/*
 * Runnable that, when run, builds and starts a 600 ms float animation from 0 to 1 and attaches
 * BorderDetectorConfigActivity$2$1. That listener applies each value as the X and Y scale of the
 * outer activity's holder.edit view. On Lollipop and later, the fast_out_slow_in interpolator is
 * loaded from the activity's mContext; older versions keep the animator's default timing. Each
 * method first checks the static $change hook and, if a patched class is loaded, forwards to it
 * and returns.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.animation.AnimationUtils;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class BorderDetectorConfigActivity$2 implements Runnable {
    // Instant Run hook; non-null only while a patched version of this class is loaded.
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Outer activity. This class reads its mContext, and the listener reaches its holder.edit
     * through this$1.
     */
    public final BorderDetectorConfigActivity this$0;

    public BorderDetectorConfigActivity$2(BorderDetectorConfigActivity this$0) {
        this.this$0 = this$0;
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            Object[] os = (Object[]) incrementalChange._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$2;Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, this$0, new Object[0]});
            Object[] pRP = (Object[]) os[0];
            pRP[0] = this;
            incrementalChange._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$2;Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity;[Ljava/lang/Object;)V", pRP);
            return;
        }
    }

    @Override
    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
            // Without this return, a patched run would be followed by a second, unpatched
            // animation.
            return;
        }
        // Starting at 0 means the first values shrink the view to zero scale, so it grows in from
        // nothing rather than from its current size.
        ValueAnimator ease = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        // Duration in milliseconds; with the values above, the scale moves from 0 to 1 over 0.6 s.
        ease.setDuration(600);
        // The interpolator resource exists only from API 21, so the guard avoids loading it on
        // older systems.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ease.setInterpolator(AnimationUtils.loadInterpolator(this.this$0.mContext, android.R.interpolator.fast_out_slow_in));
        }
        // The listener keeps a reference to this runnable to reach the activity. It is attached
        // before start so that it receives the first frame.
        ease.addUpdateListener(new BorderDetectorConfigActivity$2$1(this));
        ease.start();
    }

    public static Object access$super(BorderDetectorConfigActivity$2 o, String s, Object... os) {
        try {
            Object o1;
            // Maps the hash of a name to the matching Object method bridge.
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
                            "apps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$2"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Rethrows anything from a bridge unchanged.
            throw rethrow$(undeclared$);
        }
    }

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
