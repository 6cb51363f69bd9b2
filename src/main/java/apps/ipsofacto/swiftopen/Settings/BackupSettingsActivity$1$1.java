package apps.ipsofacto.swiftopen.Settings;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The worker of the action list (the one whose toasts are BackupSettingsActivity$1$1$1 to $5): its named
 * twin FolderSelectionTask does the work.
 */
public class BackupSettingsActivity$1$1 extends FolderSelectionTask {

    public final BackupSettingsActivity$1 this$1;

    public BackupSettingsActivity$1$1(BackupSettingsActivity$1 listener, int which, MaterialDialog progress) {
        super(listener, which, progress);
        this.this$1 = listener;
    }
}
