package apps.ipsofacto.swiftopen;

import com.android.tools.fd.runtime.IncrementalChange;

/**
 * Defers SettingsActivityMain.showPrivacyIfNew to a later run. It keeps the activity it was
 * constructed with until then.
 */
public class SettingsActivityMain$14
  implements Runnable
{
  // Instant Run hook: when set, calls are forwarded to the reloaded implementation
  public static transient volatile IncrementalChange $change;
  final SettingsActivityMain activity;
  
  public SettingsActivityMain$14(SettingsActivityMain activity)
  {
    this.activity = activity;
  }
  
  public void run()
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      change._access$dispatch("run.()V", new Object[] { this });
      return;
    }
    SettingsActivityMain.showPrivacyIfNew(activity);
  }
}
