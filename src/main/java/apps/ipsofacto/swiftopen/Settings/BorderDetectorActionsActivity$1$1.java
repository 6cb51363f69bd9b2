/*
 * Runs after the semicircle view is resized, laying out one set of views per action at that
 * action's angle and then making them visible.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.view.View;

public class BorderDetectorActionsActivity$1$1 implements Runnable {

    public final BorderDetectorActionsActivity$1 parent;

    public BorderDetectorActionsActivity$1$1(BorderDetectorActionsActivity$1 parent){
        this.parent=parent;
    }

    @Override
    public void run() {
        for (int i=0; i<parent.activity.mActionIcons.size(); i++){
            parent.activity.placeOnSemicircle(parent.activity.mActionIcons.get(i), 0, parent.activity.getActionDegrees(i));
            parent.activity.placeOnSemicircle(parent.activity.mActionDelete.get(i), 2, parent.activity.getActionDegrees(i));
            // Degree selectors may be null or fewer than the actions, so one is placed only when
            // this index exists in the list.
            if (parent.activity.mDegreeSelectors!=null && parent.activity.mDegreeSelectors.size()>0 && i<parent.activity.mDegreeSelectors.size()) {
                parent.activity.placeOnSemicircle(parent.activity.mDegreeSelectors.get(i), 3, parent.activity.mDegrees.get(i));
                // The rotation is the angle plus 225, wrapped to 0–359. For example, 180 gives 405
                // % 360 = 45.
                parent.activity.mDegreeSelectors.get(i).setRotation((parent.activity.mDegrees.get(i) + 225) % 360);
            }
            parent.activity.mActionIcons.get(i).setVisibility(View.VISIBLE);
            // With a single action, its delete button stays hidden.
            if (parent.activity.mNumActions > 1) {
                parent.activity.mActionDelete.get(i).setVisibility(View.VISIBLE);
            }
        }
    }

}
