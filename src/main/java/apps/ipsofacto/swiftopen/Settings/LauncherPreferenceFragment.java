package apps.ipsofacto.swiftopen.Settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import apps.ipsofacto.swiftopen.Floating.FloatingLauncherAndDetector;

import wei.mark.standout.StandOutWindow;

import java.util.List;

/**
 * A settings screen whose preferences a running launcher follows: while the screen is shown, a change of
 * one of its launcher keys is sent to the launcher.
 */
abstract class LauncherPreferenceFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /** The keys of this screen that a running launcher handles under code 1. */
    abstract List<String> launcherKeys();

    /**
     * Tells a running launcher that the setting key changed (code 1), with its new value as boolVal, intVal
     * or stringVal, the names the launcher reads.
     */
    static void sendPreferenceChange(Context context, SharedPreferences prefs, String key) {
        if (!FloatingLauncherAndDetector.isRunning) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        Object value = prefs.getAll().get(key);
        if (value instanceof Boolean) {
            bundle.putBoolean("boolVal", (Boolean) value);
        } else if (value instanceof Integer) {
            bundle.putInt("intVal", (Integer) value);
        } else if (value instanceof String) {
            bundle.putString("stringVal", (String) value);
        }
        FloatingLauncherAndDetector.sendData(context, FloatingLauncherAndDetector.class, StandOutWindow.DISREGARD_ID, 1, bundle, null, StandOutWindow.DISREGARD_ID);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (launcherKeys().contains(key)) {
            sendPreferenceChange(getActivity(), prefs, key);
        }
    }
}
