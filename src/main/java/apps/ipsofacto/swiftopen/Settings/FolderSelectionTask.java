/*
 * Carries out the chosen backup option off the UI thread: index 0 backs up then clears
 * preferences, 1 only clears, 2 only backs up. Success posts a finish with a result code to the
 * handler, failure posts an error toast, and then the progress dialog is cancelled.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.app.Activity;
import android.widget.Toast;

import apps.ipsofacto.swiftopen.Floating.FloatingLauncherAndDetector;
import apps.ipsofacto.swiftopen.R;

import com.afollestad.materialdialogs.MaterialDialog;

import wei.mark.standout.StandOutWindow;

/**
 * Runs the selected backup action off the UI thread and reports the result through the handler.
 */
class FolderSelectionTask implements Runnable {

    private final MaterialDialog dialog;
    /**
     * Package visible so ShowToastTask can reach the activity through it.
     */
    final FolderSelectionListener listener;
    /**
     * Index of the picked list item; any value other than 0, 1 or 2 does no work and just cancels
     * the dialog.
     */
    private final int which;

    FolderSelectionTask(FolderSelectionListener listener, int which, MaterialDialog progress) {
        this.listener = listener;
        this.which = which;
        this.dialog = progress;
    }
    @Override
    public void run() {
        switch (which) {
            case 0:
                // The && short-circuits, so preferences are cleared only after a successful
                // backup; either failure shows the error toast.
                if(listener.activity.backup(listener.backupFolder) && listener.activity.clearPrefs(listener.backupFolder)) {
                    listener.handler.post(() -> {
                        // Only backup plus clear returns RESULT_OK; the other options finish with
                        // RESULT_CANCELED.
                        listener.activity.setResult(Activity.RESULT_OK);
                        listener.activity.finish();
                    });
                } else {
                    listener.handler.post(() -> Toast.makeText(listener.activity.mContext, listener.activity.getString(R.string.show_error), Toast.LENGTH_SHORT).show());
                }
                break;
            case 1:
                if(listener.activity.clearPrefs(listener.backupFolder)) {
                    listener.handler.post(() -> {
                        listener.activity.setResult(Activity.RESULT_CANCELED);
                        listener.activity.finish();
                    });
                } else {
                    listener.handler.post(new ShowToastTask(this));
                }
                break;
            case 2:
                if(listener.activity.backup(listener.backupFolder)){
                    listener.handler.post(() -> {
                        listener.activity.setResult(Activity.RESULT_CANCELED);
                        listener.activity.finish();
                    });
                    // After a successful backup, a running floating window is sent code 5 through
                    // sendData.
                    if(FloatingLauncherAndDetector.isRunning){
                        FloatingLauncherAndDetector.sendData(listener.activity.mContext, FloatingLauncherAndDetector.class,
                                StandOutWindow.DISREGARD_ID, 5, null, null, StandOutWindow.DISREGARD_ID);
                    }
                } else {
                    listener.handler.post(new ShowToastTask(this));
                }
                break;
        }
        // Runs after every branch, possibly before the posted finish or toast has run.
        dialog.cancel();
    }
}
