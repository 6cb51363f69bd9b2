/*
 * Writes a full set of default launcher and border-detector preferences into the activity's shared
 * settings, seeds a first table if none exist, and marks firstTimeRan false. Every preference
 * value goes through one editor and is applied once at the end, so none are saved if the run stops
 * early. Sizes and positions are scaled from screen metrics, so the stored pixel values depend on
 * the device.
 */
package apps.ipsofacto.swiftopen;

import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;

import apps.ipsofacto.swiftopen.Database.StoreMapOfTables;

import com.android.tools.fd.runtime.IncrementalChange;

import java.util.HashMap;

public class SettingsActivityMain$12
  implements Runnable
{
  // Instant Run hook: when set, calls are forwarded to the reloaded implementation
  public static transient volatile IncrementalChange $change;
  final SettingsActivityMain activity;
  
  public SettingsActivityMain$12(SettingsActivityMain activity)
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
    DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
    SharedPreferences.Editor editor = activity.settings.edit();
    // Row and column counts are stored as strings rather than ints, so readers must fetch them
    // with getString.
    editor.putString("numberOfRows", "4");
    editor.putString("numberOfColumns", "3");
    Log.d("setfa", "Map size:" + StoreMapOfTables.getMapOfTables(activity.mContext).size());
    // Unlike the other keys, which overwrite any existing value, bDSideP is set only when it is
    // absent (read as the -1 sentinel).
    if (activity.settings.getInt("bDSideP", -1) == -1) {
      editor.putInt("bDSideP", 1);
    }
    editor.putInt("bDSideL", 3);
    // Values are dp converted to pixels, e.g. density 2.0 gives a position of 200 px and a length
    // of 400 px.
    editor.putInt("bDPosP", (int)(100.0F * metrics.density));
    editor.putInt("bDPosL", (int)(100.0F * metrics.density));
    editor.putInt("bDLengthP", (int)(200.0F * metrics.density));
    editor.putInt("bDLengthL", (int)(200.0F * metrics.density));
    editor.putString("borderDetectorAppearance", "Thin line");
    editor.putString("haptic_feedback", "Little");
    Log.d("settings", "Phablet?" + metrics.widthPixels / metrics.densityDpi);
    // Integer division yields whole inches of width, e.g. 1080 / 420 = 2, which is below 5, so
    // tablet_mode is false.
    if (metrics.widthPixels / metrics.densityDpi >= 5) {
      editor.putBoolean("tablet_mode", true);
    } else {
      editor.putBoolean("tablet_mode", false);
    }
    // For a 1200x1920 screen this stores width 800, height 1280, x 400 and y 320.
    editor.putInt("widthTablet", metrics.widthPixels * 2 / 3);
    editor.putInt("heightTablet", metrics.heightPixels * 2 / 3);
    editor.putInt("xPosPTablet", metrics.widthPixels / 3);
    editor.putInt("yPosPTablet", metrics.heightPixels / 6);
    editor.putInt("xPosLTablet", 0);
    editor.putInt("yPosLTablet", 0);
    editor.putInt("launcher_transparency", 0);
    editor.putString("animation", "none");
    editor.putInt("bd_color", activity.getResources().getColor(R.color.primary_color));
    editor.putInt("cell_highlight_color", activity.getResources().getColor(R.color.cells_light_background_highlighted));
    editor.putInt("launcher_background", activity.getResources().getColor(R.color.cells_light_background));
    editor.putBoolean("launch_on_boot_checkbox_preference", true);
    editor.putInt("emptyP", 50);
    editor.putInt("emptyL", 50);
    editor.putString("borderDetectorWidth", "a lot");
    editor.putString("borderDetectorDragTh", "some");
    HashMap<Integer, String> tables = StoreMapOfTables.getMapOfTables(activity.mContext);
    if (tables.size() == 0) {
      // The table is written through StoreMapOfTables rather than this editor, so it is stored
      // even if apply never runs.
      StoreMapOfTables.putTable(0, "SwiftOpen", activity.mContext);
    }
    // apply saves all queued values, including firstTimeRan, asynchronously in a single write.
    editor.putBoolean("firstTimeRan", false).apply();
  }
}
