/*
 * Dismisses a wizard dialog, then opens the app usage settings screen with an intent that leads
 * back to WizardBDActivity and carries the user's side choice.
 */
package apps.ipsofacto.swiftopen.wizard;

import android.app.Activity;
import android.content.Intent;

import apps.ipsofacto.swiftopen.utils.SettingsUtils;

import com.afollestad.materialdialogs.MaterialDialog;

public class DismissAndOpenUsageSettings implements Runnable {
    public final WizardBDActivity$12 owner;
    public final MaterialDialog dialog;

    public DismissAndOpenUsageSettings(WizardBDActivity$12 owner, MaterialDialog materialDialog) {
        this.owner = owner;
        this.dialog = materialDialog;
    }

    public void run() {
        this.dialog.dismiss();
        Intent intent = new Intent(this.owner.this$0.mContext, WizardBDActivity.class);
        // The extra is 1 unless the left radio button is checked, and 0 when it is.
        intent.putExtra("from_permissions", !this.owner.this$0.leftRB.isChecked() ? 1 : 0);
        // Clear-top reuses an existing WizardBDActivity in the task and drops the activities above
        // it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The cast throws ClassCastException if mContext is not an Activity.
        SettingsUtils.takeToAppsUsageSettings((Activity) this.owner.this$0.mContext, intent);
    }
}
