/*
 * Button callback for a dialog shown in two modes chosen by which: 0 controls the usage-dialog
 * preference, any other value the autorotate one. Either button, with the checkbox ticked,
 * switches that preference off; the positive button then passes SettingsUtils an intent that
 * reopens GridsConfigTabsActivity on the grid currently shown in the pager.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.CheckBox;

import apps.ipsofacto.swiftopen.utils.Prefs;
import apps.ipsofacto.swiftopen.utils.SettingsUtils;

import com.afollestad.materialdialogs.MaterialDialog;

public class GridsConfigTabsActivity$8 extends MaterialDialog.ButtonCallback {
    public static final long serialVersionUID = 0L;
    public final GridsConfigTabsActivity activity;
    public final CheckBox dontShowAgain;
    public final int which;

    public GridsConfigTabsActivity$8(GridsConfigTabsActivity activity, CheckBox dontShowAgain, int which) {
        this.activity = activity;
        this.dontShowAgain = dontShowAgain;
        this.which = which;
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        if (this.dontShowAgain.isChecked()) {
            // Any nonzero which, not just 1, falls to the autorotate branch.
            if (this.which == 0) {
                Prefs.setShowUsageDialog(this.activity.mContext, false);
            } else {
                Prefs.setShowAutorotate(this.activity.mContext, false);
            }
        }
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        Log.d("dialfa", "dont show checkd:" + this.dontShowAgain.isChecked());
        // The same preference logic as onNegative runs first, so the choice is stored before
        // control passes to the SettingsUtils helper.
        if (this.dontShowAgain.isChecked()) {
            if (this.which == 0) {
                Prefs.setShowUsageDialog(this.activity.mContext, false);
            } else {
                Prefs.setShowAutorotate(this.activity.mContext, false);
            }
        }
        Log.d("perm", "intent correcte");
        // Both branches build the same return intent; they differ only in which SettingsUtils
        // method receives it, e.g. which == 0 goes to takeToAppsUsageSettings and which == 2 to
        // takeToModify.
        if (this.which == 0) {
            // The "id" extra carries the current pager page through gridIdAt. Clear-top brings
            // back the existing GridsConfigTabsActivity on return rather than stacking another.
            Intent intent = new Intent(this.activity.mContext, GridsConfigTabsActivity.class);
            intent.putExtra("id", GridsConfigTabsActivity.gridIdAt(this.activity, this.activity.pager.getCurrentItem()));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            SettingsUtils.takeToAppsUsageSettings((Activity) this.activity.mContext, intent);
        } else {
            Intent intent = new Intent(this.activity.mContext, GridsConfigTabsActivity.class);
            intent.putExtra("id", GridsConfigTabsActivity.gridIdAt(this.activity, this.activity.pager.getCurrentItem()));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            SettingsUtils.takeToModify((Activity) this.activity.mContext, intent);
        }
    }
}
