package apps.ipsofacto.swiftopen;

import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;

import apps.ipsofacto.swiftopen.Database.StoreMapOfTables;

import com.android.tools.fd.runtime.IncrementalChange;

import java.util.HashMap;

/**
 * Writes the first-run defaults and clears firstTimeRan in the same batch. Nothing is stored until
 * apply() at the end.
 */
public class SettingsActivityMain$12
  implements Runnable
{
  // Instant Run hook: when set, calls are forwarded to the reloaded implementation
  public static transient volatile IncrementalChange $change;
  final SettingsActivityMain activity;
  
  public SettingsActivityMain$12(SettingsActivityMain paramSettingsActivityMain)
  {
    activity = paramSettingsActivityMain;
  }
  
  public void run()
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      change._access$dispatch("run.()V", new Object[] { this });
      return;
    }
    DisplayMetrics localDisplayMetrics = activity.getResources().getDisplayMetrics();
    SharedPreferences.Editor localEditor = activity.settings.edit();
    localEditor.putString("numberOfRows", "4");
    localEditor.putString("numberOfColumns", "3");
    Log.d("setfa", "Map size:" + StoreMapOfTables.getMapOfTables(activity.mContext).size());
    // Only bDSideP keeps an existing value. Every other key here is overwritten.
    if (activity.settings.getInt("bDSideP", -1) == -1) {
      localEditor.putInt("bDSideP", 1);
    }
    localEditor.putInt("bDSideL", 3);
    // Converts dp to pixels. For example, 100 dp at density 2.0 gives 200.
    localEditor.putInt("bDPosP", (int)(100.0F * localDisplayMetrics.density));
    localEditor.putInt("bDPosL", (int)(100.0F * localDisplayMetrics.density));
    localEditor.putInt("bDLengthP", (int)(200.0F * localDisplayMetrics.density));
    localEditor.putInt("bDLengthL", (int)(200.0F * localDisplayMetrics.density));
    localEditor.putString("borderDetectorAppearance", "Thin line");
    localEditor.putString("haptic_feedback", "Little");
    Log.d("settings", "Phablet?" + localDisplayMetrics.widthPixels / localDisplayMetrics.densityDpi);
    // Integer division gives the width in whole inches. 1600 px at 320 dpi gives 5, which turns on
    // tablet mode. 1080 px at 420 dpi gives 2.
    if (localDisplayMetrics.widthPixels / localDisplayMetrics.densityDpi >= 5) {
      localEditor.putBoolean("tablet_mode", true);
    } else {
      localEditor.putBoolean("tablet_mode", false);
    }
    localEditor.putInt("widthTablet", localDisplayMetrics.widthPixels * 2 / 3);
    localEditor.putInt("heightTablet", localDisplayMetrics.heightPixels * 2 / 3);
    // With a 1080 x 1920 screen, the 720 x 1280 window sits at x 360 and y 320. That puts its
    // right edge on the screen edge and centres it vertically.
    localEditor.putInt("xPosPTablet", localDisplayMetrics.widthPixels / 3);
    localEditor.putInt("yPosPTablet", localDisplayMetrics.heightPixels / 6);
    localEditor.putInt("xPosLTablet", 0);
    localEditor.putInt("yPosLTablet", 0);
    localEditor.putInt("launcher_transparency", 0);
    localEditor.putString("animation", "none");
    localEditor.putInt("bd_color", activity.getResources().getColor(R.color.primary_color));
    localEditor.putInt("cell_highlight_color", activity.getResources().getColor(R.color.cells_light_background_highlighted));
    localEditor.putInt("launcher_background", activity.getResources().getColor(R.color.cells_light_background));
    localEditor.putBoolean("launch_on_boot_checkbox_preference", true);
    localEditor.putInt("emptyP", 50);
    localEditor.putInt("emptyL", 50);
    localEditor.putString("borderDetectorWidth", "a lot");
    localEditor.putString("borderDetectorDragTh", "some");
    HashMap<Integer, String> localHashMap = StoreMapOfTables.getMapOfTables(activity.mContext);
    // Seeds table 0 only when no table exists, so a repeated run does not add a duplicate.
    if (localHashMap.size() == 0) {
      StoreMapOfTables.putTable(0, "SwiftOpen", activity.mContext);
    }
    localEditor.putBoolean("firstTimeRan", false).apply();
  }
}
