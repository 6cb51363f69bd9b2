/*
 * Sets up the showcase grid once the layout has given it a real size. Each layout pass checks for
 * a positive grid width. The first such pass sizes the grid from its measured width and height. It
 * then either starts the showcase or, when the activity came from the permission flow, hides the
 * grid and finishes. The activity's vtoExecuted flag stops the setup from repeating, and the
 * listener then removes itself from the observer it was given.
 */
package apps.ipsofacto.swiftopen.wizard;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

class ShowcaseActivity$1 implements ViewTreeObserver.OnGlobalLayoutListener {


    final ShowcaseActivity activity;
    final ViewTreeObserver viewTreeObserver;

    ShowcaseActivity$1(final ShowcaseActivity activity, final ViewTreeObserver viewTreeObserver) {
        this.activity = activity;
        this.viewTreeObserver = viewTreeObserver;
    }



    @Override
    public void onGlobalLayout() {
        // Layout callbacks can arrive before the grid is measured, so nothing happens while its
        // width is still zero.
        if (activity.mGrid.getWidth() > 0) {
            // The flag lives on the activity, so a callback that arrives before the listener is
            // removed still skips the setup.
            if (!activity.vtoExecuted) {
                activity.vtoExecuted = true;
                ShowcaseActivity.initGrid(activity, activity.mGrid.getWidth(), activity.mGrid.getHeight());
                if (!activity.fromPermission) {
                    ShowcaseActivity.startShowcase(activity);
                } else {
                    activity.mGrid.setVisibility(View.GONE);
                    ShowcaseActivity.finishShowcase(activity);
                }
                // A ViewTreeObserver that is no longer alive throws when a listener is removed
                // from it, so in that case removal is skipped and only logged.
                if (viewTreeObserver.isAlive()) {
                    // Remove the listener so the setup runs only once
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        // Before API 16 this older method name is the only one available.
                        viewTreeObserver.removeGlobalOnLayoutListener(this);
                    } else {
                        viewTreeObserver.removeOnGlobalLayoutListener(this);
                        Log.d("shcafa", "remove viewtree");
                    }
                } else {
                    Log.d("shcafa", "not alive");
                }
            } else {
                Log.d("shcafa", "vto executed");
            }
        }
    }
}
