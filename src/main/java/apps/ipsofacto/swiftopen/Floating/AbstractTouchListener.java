package apps.ipsofacto.swiftopen.Floating;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.CallLog;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.utils.CellData;
import apps.ipsofacto.swiftopen.utils.FolderData;
import apps.ipsofacto.swiftopen.utils.SettingsUtils;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The touch listener of the border detectors' views, and what a cell does when the finger is
 * released on it (or a detector acts straight from the edge). A cell's tag is its CellData:
 * type 1 app and 2 shortcut start their stored intent (launchIntent, an Intent URI); type 3 is a
 * quick action and type 5 a toggle, both named by their tag in action; type 4 is a folder
 * (FolderData), which only opens by hovering; type 0 is an empty cell. Where the app lacks the
 * permission an action needs, it opens the system screen that grants it (as the settings do).
 */
public abstract class AbstractTouchListener implements View.OnTouchListener {

    static boolean torchOn;
    Context mContext;
    LauncherViewsManager mViewsManager;

    public AbstractTouchListener(FloatingLauncherAndDetector floatingLauncherAndDetector) {
        mContext = floatingLauncherAndDetector;
    }

    public abstract boolean onTouch(View view, MotionEvent event);

    /** The gesture ended or was cancelled: the next one starts fresh. */
    public abstract void onStopGesture();

    public void performAction(Object tag) {
        if (!(tag instanceof CellData) || tag instanceof FolderData) {
            return;
        }
        CellData cell = (CellData) tag;
        switch (cell.getType()) {
            case 1:
            case 2:
                try {
                    startActivitySafely(Intent.parseUri(cell.getLaunchIntent(), 0));
                } catch (URISyntaxException | NullPointerException e) {
                    Log.d("tlfa", "no intent for " + cell.getName());
                }
                break;
            case 3:
                performSwiftAction(SettingsUtils.getIntForSwiftActionTag(cell.getAction()));
                break;
            case 5:
                performToggle(SettingsUtils.getIntForToggleTag(cell.getAction()));
                break;
        }
    }

    /** @param action altab 0, app_drawer 1, folder_back 2, home 3, recent_app 4, recent_call 5 */
    void performSwiftAction(int action) {
        switch (action) {
            case 0:
            case 4:
                // The app used before the one in front (altab), or the last app used (recent_app).
                List<String> recent = recentPackages();
                int wanted = (action == 0) ? 1 : 0;
                if (recent == null) {
                    startActivitySafely(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                } else if (recent.size() > wanted) {
                    Intent launch = mContext.getPackageManager().getLaunchIntentForPackage(recent.get(wanted));
                    if (launch != null) {
                        startActivitySafely(launch);
                    }
                }
                break;
            case 1:
                startActivitySafely(new Intent(Intent.ACTION_ALL_APPS));
                break;
            case 2:
                mViewsManager.goBackOneGrid();
                break;
            case 3:
                startActivitySafely(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
                break;
            default:
                // Dials the number of the last call; without the call log, just the dialer.
                Intent dial = new Intent(Intent.ACTION_DIAL);
                try (Cursor c = mContext.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                        new String[]{CallLog.Calls.NUMBER}, null, null, CallLog.Calls.DATE + " DESC")) {
                    if (c != null && c.moveToFirst()) {
                        dial.setData(Uri.parse("tel:" + c.getString(0)));
                    }
                } catch (SecurityException e) {
                    Log.d("tlfa", "no call log");
                }
                startActivitySafely(dial);
        }
    }

    /** Packages by last use, newest first, without this app and the home screen; null without usage access. */
    List<String> recentPackages() {
        UsageStatsManager usage = (UsageStatsManager) mContext.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        List<UsageStats> stats = usage.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, now - 24 * 3600 * 1000L, now);
        if (stats == null || stats.isEmpty()) {
            return null;
        }
        Collections.sort(stats, new Comparator<UsageStats>() {
            @Override
            public int compare(UsageStats a, UsageStats b) {
                return Long.compare(b.getLastTimeUsed(), a.getLastTimeUsed());
            }
        });
        ResolveInfo home = mContext.getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0);
        List<String> packages = new ArrayList<>();
        for (UsageStats stat : stats) {
            String name = stat.getPackageName();
            if (!name.equals(mContext.getPackageName()) && !packages.contains(name)
                    && (home == null || home.activityInfo == null || !name.equals(home.activityInfo.packageName))) {
                packages.add(name);
            }
        }
        return packages;
    }

    /** @param toggle wifi 0, torch 1, autorotate 2, bluetooth 3 */
    void performToggle(int toggle) {
        switch (toggle) {
            case 0: {
                WifiManager wifi = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (!wifi.setWifiEnabled(!wifi.isWifiEnabled()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startActivitySafely(new Intent(Settings.Panel.ACTION_WIFI));
                }
                break;
            }
            case 1: {
                CameraManager camera = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
                try {
                    String[] ids = camera.getCameraIdList();
                    if (ids.length > 0) {
                        camera.setTorchMode(ids[0], !torchOn);
                        torchOn = !torchOn;
                    }
                } catch (CameraAccessException | IllegalArgumentException e) {
                    Log.d("tlfa", "no torch");
                }
                break;
            }
            case 2:
                if (Settings.System.canWrite(mContext)) {
                    ContentResolver resolver = mContext.getContentResolver();
                    int on = Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0);
                    Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, on == 1 ? 0 : 1);
                } else {
                    startActivitySafely(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                            Uri.parse("package:" + mContext.getPackageName())));
                }
                break;
            case 3: {
                BluetoothAdapter adapter = ((BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
                if (adapter == null) {
                    break;
                }
                boolean done;
                try {
                    done = adapter.isEnabled() ? adapter.disable() : adapter.enable();
                } catch (SecurityException e) {
                    done = false;
                }
                if (!done) {
                    startActivitySafely(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                }
                break;
            }
        }
    }

    public void startActivitySafely(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(mContext, R.string.floating_no_app, Toast.LENGTH_SHORT).show();
        }
    }

    /** Drops whatever is still waiting for the gesture (the service is stopping). */
    public void onDestroy() {
        onStopGesture();
    }
}
