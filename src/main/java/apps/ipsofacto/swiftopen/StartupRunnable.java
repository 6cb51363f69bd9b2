/*
 * Runs startup setup: it installs crash reporting as the preferences allow, fills the
 * installed-apps table when empty, opens the database through DatabaseHelper, and adds a default
 * border detector when none exist. Every preference and database call uses the activity's
 * mContext.
 */
package apps.ipsofacto.swiftopen;

import android.util.Log;

import apps.ipsofacto.swiftopen.Database.BorderDetectorsDBAccess;
import apps.ipsofacto.swiftopen.Database.DatabaseHelper;
import apps.ipsofacto.swiftopen.Database.InstalledAppsDBAccess;
import apps.ipsofacto.swiftopen.utils.CustomExceptionHandler;
import apps.ipsofacto.swiftopen.utils.Prefs;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class StartupRunnable implements Runnable {

    private final SwiftOpenActivity activity;

    public StartupRunnable(SwiftOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Installs the handler only if the current default is not already a
        // CustomExceptionHandler, so repeated runs never nest one handler inside another, and only
        // if crash email is enabled.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CustomExceptionHandler) && Prefs.isCrashEmailEnabled(activity.mContext)) { //don't double bundle it (don't want nested ones)
            Thread.setDefaultUncaughtExceptionHandler(new CustomExceptionHandler(activity.getResources().getString(R.string.contact_email), activity.getApplicationContext()));
        }
        if (Prefs.isCrashlyticsEnabled(activity.mContext)) {
            Fabric.with(activity.mContext, new Crashlytics());
            Crashlytics.setUserIdentifier(Prefs.getUUIDCrash(activity.mContext));
        }
        Log.d("adfa", "db empty?:" + new InstalledAppsDBAccess(activity.mContext).isDatabaseEmpty());
        // Apps are added only when the table is empty, so a later run does not insert them twice.
        if ((new InstalledAppsDBAccess(activity.mContext)).isDatabaseEmpty()){
            (new InstalledAppsDBAccess(activity.mContext)).addAllAppsToDB(activity.mContext);
        }
        DatabaseHelper.getInstance(activity.mContext).callDatabase();
        BorderDetectorsDBAccess bdDB = new BorderDetectorsDBAccess(activity.mContext);
        // A default detector is added only to an empty table, so later runs add no duplicates.
        if (bdDB.isDatabaseEmpty()) {
            Log.d("asfa", "swiftopen detectors db empty");
            bdDB.addNewDetector(true, activity.mContext);
        }
    }
}
