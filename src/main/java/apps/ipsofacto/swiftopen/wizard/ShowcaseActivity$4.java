/*
 * Moves the hand image sideways to each value the animator produces.
 */
package apps.ipsofacto.swiftopen.wizard;

import android.animation.ValueAnimator;

class ShowcaseActivity$4 implements ValueAnimator.AnimatorUpdateListener {

    final ShowcaseActivity activity;
    ShowcaseActivity$4(final ShowcaseActivity activity) { this.activity = activity; }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast unboxes an Integer, so the animator must produce int values; a float animator
        // would throw ClassCastException here.
        activity.handIV.setTranslationX((int) animation.getAnimatedValue());
    }
}
