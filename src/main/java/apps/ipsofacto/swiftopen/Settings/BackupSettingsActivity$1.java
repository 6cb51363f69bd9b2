package apps.ipsofacto.swiftopen.Settings;

import android.os.Handler;

import java.io.File;

/**
 * The action list's callback for a folder: its named twin FolderSelectionListener does the work.
 */
public class BackupSettingsActivity$1 extends FolderSelectionListener {

    public final BackupSettingsActivity this$0;

    public BackupSettingsActivity$1(BackupSettingsActivity activity, File backupFolder, Handler handler) {
        super(activity, backupFolder, handler);
        this.this$0 = activity;
    }
}
