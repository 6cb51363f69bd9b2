package apps.ipsofacto.swiftopen.Settings;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

public class FolderSetupActivity$4$1 implements Animation.AnimationListener {
    public static final long serialVersionUID = 0L;

    public final FolderSetupActivity$4 parent;

    public final View v;

    public FolderSetupActivity$4$1(FolderSetupActivity$4 parent, View v) {
        this.parent = parent;
        this.v = v;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Fade-in for the new icon (50 ms) and fade-out for the tapped view (150 ms).
        final Animation set = new AlphaAnimation(0.0f, 1.0f);
        set.setDuration(50);

        final Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(150);

        // Hidden while the drawable is swapped, then shown and faded in from alpha 0.
        parent.this$0.chosen_icon.setVisibility(View.INVISIBLE);
        // The cast throws ClassCastException unless v is an ImageView.
        parent.this$0.chosen_icon.setImageDrawable(((ImageView) v)
            .getDrawable());

        parent.this$0.chosen_icon.setVisibility(View.VISIBLE);
        parent.this$0.chosen_icon.startAnimation(set);
        v.startAnimation(anim);

        // Same call as the open branch in the click listener, so gridVisible is reset to match.
        FolderSetupActivity.hideIconGrid(parent.this$0);
        parent.this$0.gridVisible = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
