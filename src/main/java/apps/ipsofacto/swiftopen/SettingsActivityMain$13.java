package apps.ipsofacto.swiftopen;

import android.util.Log;

import apps.ipsofacto.swiftopen.utils.SettingsUtils;

import com.android.tools.fd.runtime.IncrementalChange;

/**
 * Shows the privacy dialog. A previousVersionCode of -1 means no earlier version was recorded.
 */
public class SettingsActivityMain$13
  implements Runnable
{
  // Instant Run hook: when set, calls are forwarded to the reloaded implementation
  public static transient volatile IncrementalChange $change;
  final SettingsActivityMain activity;
  final int previousVersionCode;
  
  public SettingsActivityMain$13(SettingsActivityMain activity, int previousVersionCode)
  {
    this.activity = activity;
    this.previousVersionCode = previousVersionCode;
  }
  
  public void run()
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      change._access$dispatch("run.()V", new Object[] { this });
      return;
    }
    // A known previous version means this is an update rather than a fresh install
    boolean isUpdate = previousVersionCode != -1;
    Log.d("kpsa", "app update, show privacy:" + isUpdate);
    // The flag only tells the dialog whether this is an update or a fresh install. This call is
    // always made.
    SettingsUtils.showPrivacyDialog(activity.mContext, isUpdate);
  }
}
