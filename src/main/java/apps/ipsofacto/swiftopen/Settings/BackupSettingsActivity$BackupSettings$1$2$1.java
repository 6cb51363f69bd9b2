package apps.ipsofacto.swiftopen.Settings;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Closes the storage permission's explanation after its button: its named twin DismissDialogTask.
 */
public class BackupSettingsActivity$BackupSettings$1$2$1 extends DismissDialogTask {

    public BackupSettingsActivity$BackupSettings$1$2$1(BackupSettingsActivity$BackupSettings$1$2 owner, MaterialDialog dialog) {
        super(dialog);
    }
}
