/*
 * Records the all-grids switch on the activity, then, for an existing folder, compares each edited
 * value with its stored original to decide whether the save button is shown.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.transitions.everywhere.TransitionManager;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.balysv.materialmenu.MaterialMenuDrawable;

public class FolderSetupActivity$2 implements CompoundButton.OnCheckedChangeListener {
    public static final long serialVersionUID = 0L;

    public final FolderSetupActivity activity;

    public FolderSetupActivity$2(FolderSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.isAllGridsChecked = isChecked;

        // A newly created folder skips the comparison, so the save button and menu icon are left
        // unchanged.
        if (activity.createdNew) {
            return;
        }

        // Get the correspondent table
        int chosenGridId = Integer.parseInt(FolderSetupActivity.chosenGrid(activity, false));

        // Turns modified on at the first difference. For example, if the switch is checked while
        // isAllGrids was false and nothing else changed, save appears and the menu icon animates
        // to an X.
        if (!activity.modified && ((activity.isAllGrids != activity.isAllGridsChecked)||(activity.oldTime != activity.time) || (activity.changedIcon) || chosenGridId != activity.tableToLink)) {
            activity.modified = true;
            Log.d("ptab", "oncheckchange SAVE VISIBLE");
            TransitionManager.beginDelayedTransition(activity.toolbar);
            activity.saveButton.setVisibility(View.VISIBLE);
            activity.materialMenu.animateIconState(MaterialMenuDrawable.IconState.X, false);
        } else if (activity.modified
                && (activity.isAllGrids == activity.isAllGridsChecked)&&(activity.oldTime == activity.time) && (!activity.changedIcon)&&chosenGridId == activity.tableToLink) {
            // Reverts only when every value matches its original again, hiding save and restoring
            // the arrow icon.
            activity.modified = false;
            TransitionManager.beginDelayedTransition(activity.toolbar);
            activity.saveButton.setVisibility(View.GONE);
            activity.materialMenu.animateIconState(MaterialMenuDrawable.IconState.ARROW, false);
        }
    }
}
