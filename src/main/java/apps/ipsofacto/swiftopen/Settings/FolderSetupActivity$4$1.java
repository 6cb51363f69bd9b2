/*
 * Animation listener that, when its animation ends, copies the tapped icon's drawable into the
 * activity's chosenIcon. It then fades chosenIcon in over 50 ms and the tapped icon out over 150
 * ms, and closes the grid.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

public class FolderSetupActivity$4$1 implements Animation.AnimationListener {
    public static final long serialVersionUID = 0L;

    public final FolderSetupActivity$4 parent;

    public final View tappedIcon;

    public FolderSetupActivity$4$1(FolderSetupActivity$4 parent, View tappedIcon) {
        this.parent = parent;
        this.tappedIcon = tappedIcon;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        final Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(50);

        final Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(150);

        parent.this$0.chosenIcon.setVisibility(View.INVISIBLE);
        // The cast throws ClassCastException unless tappedIcon is an ImageView.
        parent.this$0.chosenIcon.setImageDrawable(((ImageView) tappedIcon)
            .getDrawable());

        parent.this$0.chosenIcon.setVisibility(View.VISIBLE);
        parent.this$0.chosenIcon.startAnimation(fadeIn);
        tappedIcon.startAnimation(fadeOut);

        // Clearing gridVisible means the next tap on the choose-icon row in FolderSetupActivity$3
        // opens the grid instead of trying to hide it again.
        FolderSetupActivity.hideIconGrid(parent.this$0);
        parent.this$0.gridVisible = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
