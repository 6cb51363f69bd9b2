/*
 * When the move-and-shrink set on a tapped grid icon ends, this listener finishes the swap. It
 * puts the icon's drawable into the dialog's chosenIcon, fades chosenIcon in and the tapped view
 * out, then hides the grid. It reaches the dialog through the click handler it holds
 * (this$1.this$0) and keeps the tapped view from the moment of the click. Every method first reads
 * the static $change. When the hot-swap runtime has set it, the call is handed to the replacement
 * and the body here is skipped.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Listener for the move-and-shrink set that SetupFolderDialog$8.onClick starts on the tapped icon.
 * When the set ends, it copies that icon's drawable into chosenIcon and clears gridVisible.
 */
public class SetupFolderDialog$8$1 implements Animation.AnimationListener {
    /**
     * Shared by every instance and read fresh on each call. Null means the bodies here run;
     * non-null sends each call to the replacement.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * The click handler that created this listener; only its dialog field this$0 is read.
     */
    public final SetupFolderDialog$8 this$1;
    /**
     * The tapped grid view. onAnimationEnd casts it to ImageView, so a view of another type would
     * throw ClassCastException there.
     */
    public final View val$v;

    public SetupFolderDialog$8$1(SetupFolderDialog$8 this$1, View view) {
        IncrementalChange change = $change;
        this.this$1 = this$1;
        this.val$v = view;
        // Both fields are already set when the replacement runs. Slot 0 of the array that
        // init$args returns is filled with this before init$body gets it.
        if (change != null) {
            Object[] initResult = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$8$1;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$8;Landroid/view/View;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, this$1, view, new Object[0]});
            Object[] bodyArgs = (Object[]) initResult[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$8$1;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$8;Landroid/view/View;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    public void onAnimationStart(Animation animation) {
        if ($change != null) {
            $change._access$dispatch("onAnimationStart.(Landroid/view/animation/Animation;)V", new Object[]{this, animation});
        }
    }

    public void onAnimationEnd(Animation animation) {
        if ($change != null) {
            $change._access$dispatch("onAnimationEnd.(Landroid/view/animation/Animation;)V", new Object[]{this, animation});
            // Without this return the local body would run as well as the replacement.
            return;
        }
        // A 50 ms fade-in for chosenIcon.
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(50);
        // The tapped view fades over 150 ms, three times the fade-in, so chosenIcon is fully shown
        // with the new drawable while the tapped view is still fading.
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(150);
        // The icon is hidden while its drawable is replaced and is shown again just before the
        // fade-in starts.
        this.this$1.this$0.chosenIcon.setVisibility(View.INVISIBLE);
        // The cast needs val$v to be an ImageView. Whatever drawable it shows at this moment
        // becomes chosenIcon's image.
        this.this$1.this$0.chosenIcon.setImageDrawable(((ImageView) this.val$v).getDrawable());
        this.this$1.this$0.chosenIcon.setVisibility(View.VISIBLE);
        this.this$1.this$0.chosenIcon.startAnimation(fadeIn);
        // Starting a new animation on the tapped view replaces the finished set, whose fill-after
        // had kept it moved and shrunk.
        this.val$v.startAnimation(fadeOut);
        SetupFolderDialog.hideIconGrid(this.this$1.this$0);
        // The flag is cleared only after hideIconGrid has run.
        this.this$1.this$0.gridVisible = false;
    }

    /**
     * Like onAnimationStart, this has no local body; the set never calls setRepeatCount, so it
     * does not repeat.
     */
    public void onAnimationRepeat(Animation animation) {
        if ($change != null) {
            $change._access$dispatch("onAnimationRepeat.(Landroid/view/animation/Animation;)V", new Object[]{this, animation});
        }
    }

    // Constructor chosen by the hot-swap runtime from the name in args[1].
    SetupFolderDialog$8$1(Object[] args, InstantReloadException e) {
        // args[1] names the constructor the runtime wants. The switch picks it by hash code and
        // reads field values from args[2] onward.
        String name = (String) args[1];
        switch (name.hashCode()) {
            case -1968665286:
                this.this$1 = null;
                this.val$v = null;
                break;
            // Fills the fields in the public constructor's order: click handler, then tapped view.
            case -53486025:
                this.this$1 = (SetupFolderDialog$8) args[2];
                this.val$v = (View) args[3];
                break;
            default:
                // A name with no matching case ends in InstantReloadException, thrown unchecked
                // through rethrow$.
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        name, Integer.valueOf(name.hashCode()), "apps/ipsofacto/swiftopen/Settings/SetupFolderDialog$8$1")));
        }
    }

    // Gives hot-swapped code access to the inherited Object methods.
    public static Object access$super(SetupFolderDialog$8$1 target, String name, Object... args) {
        // The name picks one of seven super$ helpers by hash code. Primitive results are boxed
        // because the return type is Object, and void helpers yield null.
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
                    // Any Number in args[0] works, since it is turned into a long before the wait.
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
                            name, Integer.valueOf(name.hashCode()), "apps/ipsofacto/swiftopen/Settings/SetupFolderDialog$8$1"));
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, leaves unchanged without a throws
     * clause. The return type only lets callers write throw rethrow$(...); the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls the Object method through super, which static access$super cannot
     * do on target directly.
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
