package apps.ipsofacto.swiftopen.Settings;

import android.os.Bundle;

import apps.ipsofacto.swiftopen.Floating.FloatingLauncherAndDetector;

import com.afollestad.materialdialogs.MaterialDialog;

import wei.mark.standout.StandOutWindow;

class IconPackApplyTask implements Runnable {

    private final IconPackListener     listener;
    private final MaterialDialog       progressDialog;

    public void run() {
        // Apply the default icons first, notify the floating service only if it is running, and
        // dismiss the progress dialog last.
        listener.settings.applyIconPack(null);
        if (FloatingLauncherAndDetector.isRunning) {
            //Inform the FloatingLauncherAndDetector of the icon pack change.
            Bundle data = new Bundle();
            // The "key" entry names which setting changed.
            data.putString("key", "iconPack");
            FloatingLauncherAndDetector.sendData(listener.settings.getActivity(), FloatingLauncherAndDetector.class, StandOutWindow.DISREGARD_ID, 1, data, null, StandOutWindow.DISREGARD_ID);
        }
        progressDialog.dismiss();
    }

    IconPackApplyTask(IconPackListener     listener, MaterialDialog progressDialog) {
        super();
        this.listener = listener;
        this.progressDialog = progressDialog;
    }

}
