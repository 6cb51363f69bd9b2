/*
 * Handles the two buttons of a dialog about drawing over other apps, using the owning
 * SettingsActivityMain and its "don't show again" checkbox. Either button first saves the opt-out
 * if the box is ticked. The negative button then shows the activity's permissions bar. The
 * positive button opens the overlay settings screen, passing an intent that leads back to
 * SettingsActivityMain.
 */
package apps.ipsofacto.swiftopen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import apps.ipsofacto.swiftopen.utils.Prefs;
import apps.ipsofacto.swiftopen.utils.SettingsUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tools.fd.runtime.IncrementalChange;

public class SettingsActivityMain$11
  extends MaterialDialog.ButtonCallback
{
  // Instant Run hook: when set, calls are forwarded to the reloaded implementation
  public static transient volatile IncrementalChange $change;
  final SettingsActivityMain activity;
  final CheckBox dontShowAgain;
  
  public SettingsActivityMain$11(SettingsActivityMain activity, CheckBox dontShowAgain)
  {
    this.activity = activity;
    this.dontShowAgain = dontShowAgain;
  }
  
  public void onNegative(MaterialDialog dialog)
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      change._access$dispatch("onNegative.(Lcom/afollestad/materialdialogs/MaterialDialog;)V", new Object[] { this, dialog });
      return;
    }
    // Only a ticked box changes the preference; an unticked box leaves it as it was, so the dialog
    // may be shown again later.
    if (dontShowAgain.isChecked()) {
      Prefs.setShowDrawOverlaysDialog(activity.mContext, false);
    }
    // Declining leaves the permission ungranted, so the bar is made visible with the accent ripple
    // background.
    activity.permissionsBar.setVisibility(View.VISIBLE);
    activity.permissionsBar.setBackground(activity.getResources().getDrawable(R.drawable.ripple_accent));
  }
  
  public void onPositive(MaterialDialog dialog)
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      change._access$dispatch("onPositive.(Lcom/afollestad/materialdialogs/MaterialDialog;)V", new Object[] { this, dialog });
      return;
    }
    if (dontShowAgain.isChecked()) {
      Prefs.setShowDrawOverlaysDialog(activity.mContext, false);
    }
    Intent intent = new Intent(activity.mContext, SettingsActivityMain.class);
    // The flag finishes activities above an existing SettingsActivityMain, so returning from
    // overlay settings reuses that instance instead of stacking a copy.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("stage", 0);
    // The cast requires mContext to be an Activity; any other Context type throws
    // ClassCastException here.
    SettingsUtils.takeToOverlaySettings((Activity)activity.mContext, intent);
  }
}
