package apps.ipsofacto.swiftopen.Settings;

/**
 * When the storage permission's explanation closes, asks for the permission: its named twin
 * DismissPermissionRequester does the work.
 */
public class BackupSettingsActivity$BackupSettings$1$1 extends DismissPermissionRequester {

    public BackupSettingsActivity$BackupSettings$1$1(BackupSettingsActivity$BackupSettings$1 owner) {
        super(owner.this$0);
    }
}
