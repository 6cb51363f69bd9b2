/*
 * Posted by FolderSelectionTask when clearing or backing up fails; shows the error string as a
 * long toast using the activity's context.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.widget.Toast;

import apps.ipsofacto.swiftopen.R;

/**
 * Runnable for {@link Handler#post(Runnable)}
 */
class ShowToastTask implements Runnable {

    private final FolderSelectionTask task;

    ShowToastTask(FolderSelectionTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.listener.activity.mContext, task.listener.activity.getString(R.string.show_error), Toast.LENGTH_LONG).show();
    }
}
