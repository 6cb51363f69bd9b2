/*
 * Animation update listener that copies each animated float into both the horizontal and vertical
 * scale of the outer activity's holder.edit view, so the view grows or shrinks evenly.
 * BorderDetectorConfigActivity$2 creates and attaches it, and that animator runs from 0 to 1, so
 * the view is scaled from nothing up to full size. As in the other classes, each method defers to
 * the static $change hook when a patched class is loaded. access$super exposes the inherited
 * Object methods to that patch.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.animation.ValueAnimator;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class BorderDetectorConfigActivity$2$1 implements ValueAnimator.AnimatorUpdateListener {
    // Instant Run hook; non-null only while a patched version of this class is loaded.
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * The owning runnable, not the activity; the view is reached through its this$0, two hops
     * away.
     */
    public final BorderDetectorConfigActivity$2 this$1;

    public BorderDetectorConfigActivity$2$1(BorderDetectorConfigActivity$2 this$1) {
        this.this$1 = this$1;
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            Object[] os = (Object[]) incrementalChange._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$2$1;Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$2;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, this$1, new Object[0]});
            Object[] pRP = (Object[]) os[0];
            pRP[0] = this;
            incrementalChange._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$2$1;Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$2;[Ljava/lang/Object;)V", pRP);
            return;
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onAnimationUpdate.(Landroid/animation/ValueAnimator;)V", new Object[]{this, animation});
            // Returns so the local scaling does not also run after the patched listener has
            // handled the frame.
            return;
        }
        // The cast relies on the animator having been built with ofFloat; an animator of another
        // value type would make this cast fail.
        float currVal = (Float) animation.getAnimatedValue();
        // The same value on both axes keeps the aspect ratio. For example, a value of 0.5 draws
        // the view at half its width and half its height around its pivot.
        this.this$1.this$0.holder.edit.setScaleX(currVal);
        this.this$1.this$0.holder.edit.setScaleY(currVal);
    }

    public static Object access$super(BorderDetectorConfigActivity$2$1 o, String s, Object... os) {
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
                    // The single argument is unwrapped from any Number to the long timeout.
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
                        // equals compares with os[0] using Object's identity rule and boxes the
                        // answer.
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
                            "apps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$2$1"));
            }
            return o1;
        } catch (Throwable undeclared$) {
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
