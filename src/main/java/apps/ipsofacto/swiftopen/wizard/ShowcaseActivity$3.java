/*
 * Starts the floating launcher service only if it is not already running. It sends the service a
 * command with no window ids and no data, and records that the service should be on.
 */
package apps.ipsofacto.swiftopen.wizard;

import apps.ipsofacto.swiftopen.Floating.FloatingLauncherAndDetector;
import apps.ipsofacto.swiftopen.utils.Prefs;

import wei.mark.standout.StandOutWindow;

class ShowcaseActivity$3 implements Runnable {

    final ShowcaseActivity activity;
    ShowcaseActivity$3(final ShowcaseActivity activity) { this.activity = activity; }


    @Override
    public void run() {
        if (!FloatingLauncherAndDetector.isRunning) {
            FloatingLauncherAndDetector.sendData(activity.mContext, FloatingLauncherAndDetector.class,
                    StandOutWindow.DISREGARD_ID, 19, null, null,
                    StandOutWindow.DISREGARD_ID);
            Prefs.setShouldBeOn(activity.mContext, true);
        }
    }
}
