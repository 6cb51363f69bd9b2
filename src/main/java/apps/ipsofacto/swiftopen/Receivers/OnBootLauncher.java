/*
 * Starts the floating launcher from a broadcast, doing the work on a new thread. Each broadcast
 * first sets up Crashlytics with the identifier from Prefs.getUUIDCrash. It then branches on the
 * action. "RestartLauncher" schedules a start 750 ms later, and any other action starts the
 * launcher at once if the boot preference and Prefs.shouldBeOn allow it. Both paths skip the start
 * while FloatingLauncherAndDetector.isRunning is set.
 */
package apps.ipsofacto.swiftopen.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import apps.ipsofacto.swiftopen.Floating.FloatingLauncherAndDetector;
import apps.ipsofacto.swiftopen.utils.Prefs;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import wei.mark.standout.StandOutWindow;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class OnBootLauncher extends BroadcastReceiver {

    @Override
    public void onReceive(final Context mContext, final Intent intent) {

            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                        Fabric.with(mContext, new Crashlytics());
                        Crashlytics.setUserIdentifier(Prefs.getUUIDCrash(mContext));
                        // A restart request starts the launcher again after a short delay
                        if (intent.getAction().equals("RestartLauncher")) {
                            // One thread is enough because this scheduler only ever queues this
                            // single delayed task.
                            final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
                            scheduler.schedule(new Runnable() {
                                @Override
                                public void run() {
                                        // The running flag is read when the delay ends, not when
                                        // the broadcast arrived, so a launcher started during the
                                        // delay is not started again.
                                        if (!FloatingLauncherAndDetector.isRunning)
                                            FloatingLauncherAndDetector.sendData(mContext, FloatingLauncherAndDetector.class, StandOutWindow.DISREGARD_ID, 2, null, null, StandOutWindow.DISREGARD_ID);
                                }
                            }, 750, TimeUnit.MILLISECONDS);
                            // The start still runs after shutdown, and then the thread ends.
                            scheduler.shutdown();
                        } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean
                                ("launch_on_boot_checkbox_preference", true) && !FloatingLauncherAndDetector.isRunning && Prefs.shouldBeOn(mContext)) {
                            // The preference defaults to true when never set, so the launcher
                            // starts on boot unless it is turned off or Prefs.shouldBeOn returns
                            // false.
                            FloatingLauncherAndDetector.sendData(mContext, FloatingLauncherAndDetector.class, StandOutWindow.DISREGARD_ID, 3, null, null, StandOutWindow.DISREGARD_ID);
                        }
                }
            });
            thread.start();

    }
}
