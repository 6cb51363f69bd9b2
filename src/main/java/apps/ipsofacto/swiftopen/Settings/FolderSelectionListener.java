/*
 * Handles a pick from the backup options list by showing a modal progress dialog, then running
 * FolderSelectionTask on a new thread. The task gets the chosen index, that dialog and this
 * listener, and reads its activity, folder and handler.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.os.Handler;
import android.view.View;

import apps.ipsofacto.swiftopen.R;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;

class FolderSelectionListener implements MaterialDialog.ListCallback {

    final Handler handler;

    /**
     * We need reference to parent activity to show a toast
     */
    final BackupSettingsActivity activity;
    final File backupFolder;

    public FolderSelectionListener(BackupSettingsActivity activity, File backupFolder, Handler handler) {
        this.activity = activity;
        this.backupFolder = backupFolder;
        this.handler = handler;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        MaterialDialog progress = new MaterialDialog.Builder(activity.mContext)
                .title(R.string.please_wait)
                .customView(R.layout.material_progress, false)
                .show();

        // The backup work stays off the UI thread; the task cancels the progress dialog when it
        // ends.
        Thread selectFolderThread = new Thread(new FolderSelectionTask(this, which, progress));
        selectFolderThread.start();
    }
}
