/*
 * Handles the positive button of a dialog with a checkbox, switching off the drag-and-drop dialog
 * preference for the activity's mContext when that box is ticked.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.widget.CheckBox;

import apps.ipsofacto.swiftopen.utils.Prefs;

import com.afollestad.materialdialogs.MaterialDialog;

public class GridsConfigTabsActivity$1 extends MaterialDialog.ButtonCallback {
    public static final long serialVersionUID = 0L;
    public final GridsConfigTabsActivity activity;
    public final CheckBox doNotShowAgainCB;

    public GridsConfigTabsActivity$1(GridsConfigTabsActivity activity, CheckBox doNotShowAgainCB) {
        this.activity = activity;
        this.doNotShowAgainCB = doNotShowAgainCB;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // With the box unticked nothing is written, so the stored setting keeps whatever value it
        // already had.
        if (this.doNotShowAgainCB.isChecked()) {
            Prefs.setShowDragDropDialog(this.activity.mContext, false);
        }
    }
}
