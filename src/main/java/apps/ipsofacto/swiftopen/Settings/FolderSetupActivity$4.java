/*
 * Handles a tap on an icon choice in the folder setup screen. It records that the icon changed,
 * shows the save button and turns the menu icon into an X. It then shrinks the tapped view and
 * slides it onto the chosen icon while the chosen icon fades out. All of its state is the activity
 * passed to the constructor, whose fields it writes, plus the display metrics used to turn an 8 dp
 * offset into pixels. When Instant Run has put a patch in $change, the constructor and onClick
 * hand their work to it, and access$super lets that patch reach this class's Object methods.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.transitions.everywhere.TransitionManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.balysv.materialmenu.MaterialMenuDrawable;

/**
 * Each instance is bound to one activity and one DisplayMetrics for its whole life, as both fields
 * are final.
 */
public class FolderSetupActivity$4 implements View.OnClickListener {
    // Set by Instant Run when a patched version of this class is loaded
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Activity whose changedIcon, toolbar, saveButton, materialMenu and chosenIcon fields onClick
     * reads or writes.
     */
    public final FolderSetupActivity this$0;
    /**
     * Supplies the density for the 8 dp offset; at density 2.0 that offset is 16 pixels.
     */
    public final DisplayMetrics val$dm;

    /**
     * Both fields are assigned before any patch runs, so they are set either way. With a patch,
     * init$args returns an array whose first element holds the arguments for init$body, and slot 0
     * of that inner array is replaced with this before init$body runs.
     */
    public FolderSetupActivity$4(FolderSetupActivity this$0, DisplayMetrics metrics) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = this$0;
        this.val$dm = metrics;
        if (incrementalChange != null) {
            Object[] initArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/FolderSetupActivity$4;Lapps/ipsofacto/swiftopen/Settings/FolderSetupActivity;Landroid/util/DisplayMetrics;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, this$0, metrics, new Object[0]});
            Object[] bodyArgs = (Object[]) initArgs[0];
            bodyArgs[0] = this;
            incrementalChange._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/FolderSetupActivity$4;Lapps/ipsofacto/swiftopen/Settings/FolderSetupActivity;Landroid/util/DisplayMetrics;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    @Override
    public void onClick(View v) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // A patched onClick replaces the whole body below, and the return keeps the old body
            // from also running.
            incrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, v});
            return;
        }
        // Setting this flag makes the change checks in the seek bar and spinner listeners treat
        // the form as modified.
        this.this$0.changedIcon = true;
        // The delayed transition must start before the visibility change so the toolbar animates
        // the save button appearing.
        TransitionManager.beginDelayedTransition(this.this$0.toolbar);
        this.this$0.saveButton.setVisibility(View.VISIBLE);
        this.this$0.materialMenu.animateIconState(MaterialMenuDrawable.IconState.X, false);
        // The chosen icon fades over the same 400 ms as the move, so both finish together.
        Animation fadeOut = new AlphaAnimation(1.0F, 0.0F);
        fadeOut.setDuration(400L);
        int[] locationFinal = new int[2];
        int[] locationInitial = new int[2];
        // Both positions are screen coordinates, so their difference is the distance to travel
        // whichever parent each view sits in.
        this.this$0.chosenIcon.getLocationOnScreen(locationFinal);
        v.getLocationOnScreen(locationInitial);
        // Shrink the tapped icon and move it onto the chosen icon's position
        AnimationSet replaceAnimation = new AnimationSet(false);
        // Fill-after keeps the tapped view at its shrunken, moved end state instead of snapping
        // back after 400 ms.
        replaceAnimation.setFillAfter(true);
        // Shifts the target 8 dp right and down; at density 2.0 a chosen icon at (100, 300) gives
        // a target of (116, 316).
        locationFinal[0] = (int) (locationFinal[0] + 8.0F * this.val$dm.density);
        locationFinal[1] = (int) (locationFinal[1] + 8.0F * this.val$dm.density);
        // Width and height are scaled separately to 24/40 of the size ratio between the chosen
        // icon and the tapped view. For example, a 96 px chosen icon and a 48 px tapped view give
        // 96 / 48 * 24 / 40 = 1.2. The four-argument constructor pivots at the view's top-left
        // corner.
        ScaleAnimation scale = new ScaleAnimation(1.0F,
                (float) this.this$0.chosenIcon.getWidth() / v.getWidth() * 24.0F / 40.0F, 1.0F,
                (float) this.this$0.chosenIcon.getHeight() / v.getHeight() * 24.0F / 40.0F);
        // The start is 0 RELATIVE_TO_SELF, so the motion starts where the view is. The end is
        // ABSOLUTE, the pixel delta between the two screen positions.
        TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.ABSOLUTE, locationFinal[0] - locationInitial[0], Animation.RELATIVE_TO_SELF,
                0.0F, Animation.ABSOLUTE, locationFinal[1] - locationInitial[1]);
        // One shared interpolator gives scale and move the same easing, so the view shrinks in
        // step with its travel.
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        trans.setInterpolator(interpolator);
        scale.setInterpolator(interpolator);
        scale.setDuration(400L);
        trans.setDuration(400L);
        // The set was built with shareInterpolator false, so each child keeps the interpolator and
        // duration set on it above.
        replaceAnimation.addAnimation(scale);
        replaceAnimation.addAnimation(trans);
        // The listener gets this handler and the tapped view and is told when the set starts,
        // repeats and ends.
        replaceAnimation.setAnimationListener(new FolderSetupActivity$4$1(this, v));
        v.startAnimation(replaceAnimation);
        this.this$0.chosenIcon.startAnimation(fadeOut);
    }

    /**
     * Lets a patch call this class's own Object methods by name. The name's hashCode picks the
     * case, int and boolean results are boxed, and void methods return null. A name with no case
     * throws InstantReloadException naming the name, its hash and this class.
     */
    public static Object access$super(FolderSetupActivity$4 instance, String methodName, Object... args) {
        try {
            Object result;
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // The timeout arrives boxed and is read through Number, so any numeric wrapper
                    // works.
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 1403628309:
                    {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "apps/ipsofacto/swiftopen/Settings/FolderSetupActivity$4"));
            }
            return result;
        } catch (Throwable thrown) {
            // Any Throwable from the call, checked or not, leaves unchanged.
            throw rethrow$(thrown);
        }
    }

    /**
     * The cast to the type variable is erased at run time, so this throws the original Throwable
     * without wrapping it; the RuntimeException return type only lets callers write throw
     * rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ method exposes the Object implementation of one method, for access$super to
     * call.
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
