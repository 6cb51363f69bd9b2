/*
 * When a grid icon is tapped, this handler fades the dialog's chosenIcon out. Over the same 400 ms
 * it slides and shrinks the tapped view from its screen position onto chosenIcon's, 8 dp in from
 * that icon's top-left corner. Sizes and positions are read from both views at click time, so both
 * must already be laid out. The set carries a SetupFolderDialog$8$1 listener, which completes the
 * swap when the motion ends. A non-null $change sends each call to the hot-swap replacement
 * instead.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Click handler for a grid icon. It moves and shrinks the tapped view onto chosenIcon while
 * chosenIcon fades out, then hands off to SetupFolderDialog$8$1.
 */
public class SetupFolderDialog$8 implements View.OnClickListener {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * The dialog whose chosenIcon and dm fields onClick reads.
     */
    public final SetupFolderDialog this$0;

    public SetupFolderDialog$8(SetupFolderDialog this$0) {
        IncrementalChange change = $change;
        this.this$0 = this$0;
        if (change != null) {
            Object[] initResult = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$8;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, this$0, new Object[0]});
            Object[] bodyArgs = (Object[]) initResult[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$8;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    public void onClick(final View view) {
        if ($change != null) {
            $change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
            // Returning here keeps the local animation from starting in addition to the
            // replacement's.
            return;
        }
        // chosenIcon fades for the same 400 ms as the move, so it is gone just as the tapped view
        // arrives.
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(400);
        // Each array receives x then y in screen pixels, so the two positions can be subtracted
        // directly.
        int[] targetLocation = new int[2];
        int[] iconLocation = new int[2];
        this.this$0.chosenIcon.getLocationOnScreen(targetLocation);
        view.getLocationOnScreen(iconLocation);
        // Passing false lets each child keep its own interpolator. Fill-after leaves the view at
        // its end position and size until SetupFolderDialog$8$1 starts its next animation on it.
        AnimationSet animation = new AnimationSet(false);
        animation.setFillAfter(true);
        // The 8 dp offset is converted to pixels with the display density and truncated. At
        // density 2.0, a chosenIcon at x 92 gives a target of 108.
        targetLocation[0] = (int) (targetLocation[0] + 8.0f * this.this$0.dm.density);
        targetLocation[1] = (int) (targetLocation[1] + 8.0f * this.this$0.dm.density);
        // Each factor is chosenIcon's size over the view's size, times 24/40. A 120 px chosenIcon
        // and an 80 px icon give 120 / 80 × 24 / 40 = 0.9. No pivot is given, so scaling is about
        // the view's top-left corner, which the translation carries to the target.
        ScaleAnimation scale = new ScaleAnimation(1.0f, (float) this.this$0.chosenIcon.getWidth() / view.getWidth() * 24.0f / 40.0f, 1.0f, (float) this.this$0.chosenIcon.getHeight() / view.getHeight() * 24.0f / 40.0f);
        // RELATIVE_TO_SELF is used for the zero start, ABSOLUTE for the pixel delta. For example,
        // a target at (108, 300) and an icon at (40, 500) move the icon by (68, -200).
        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, targetLocation[0] - iconLocation[0], Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, targetLocation[1] - iconLocation[1]);
        // One interpolator serves both children, so the move and the shrink ease in and out in
        // step.
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        translate.setInterpolator(interpolator);
        scale.setInterpolator(interpolator);
        scale.setDuration(400);
        translate.setDuration(400);
        animation.addAnimation(scale);
        animation.addAnimation(translate);
        // The listener gets this handler and the tapped view, so it can reach the dialog and the
        // view's drawable.
        animation.setAnimationListener(new SetupFolderDialog$8$1(this, view));
        view.startAnimation(animation);
        this.this$0.chosenIcon.startAnimation(fadeOut);
    }

    // Constructor chosen by the hot-swap runtime from the name in args[1].
    SetupFolderDialog$8(Object[] args, InstantReloadException e) {
        // args[1] names the constructor. One case leaves this$0 null, the other takes it from
        // args[2], and any other name throws.
        String name = (String) args[1];
        switch (name.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                break;
            case -1031974084:
                this.this$0 = (SetupFolderDialog) args[2];
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        name, Integer.valueOf(name.hashCode()), "apps/ipsofacto/swiftopen/Settings/SetupFolderDialog$8")));
        }
    }

    // Gives hot-swapped code access to the inherited Object methods.
    public static Object access$super(SetupFolderDialog$8 target, String name, Object... args) {
        // Boxes the hashCode and equals results and returns null for finalize and wait. Anything
        // thrown, checked or not, goes back out through rethrow$.
        try {
            Object result;
            switch (name.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    target.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = target.super$getClass();
                    break;
                case 1403628309:
                    {
                        int hashCode = target.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = target.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = target.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "apps/ipsofacto/swiftopen/Settings/SetupFolderDialog$8"));
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Erasure makes the cast a no-op, so checked throwables escape without a throws clause; the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These helpers expose the inherited Object methods, through super, to the static
     * access$super.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
