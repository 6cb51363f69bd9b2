/*
 * When the dialog it listens to is dismissed, asks the owning BackupSettings for storage write
 * permission with request code 0.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.os.Build;

/**
 * Listens for dialog closing and requests permission
 */
class DismissPermissionRequester implements DialogInterface.OnDismissListener {

    private final BackupSettingsActivity.BackupSettings owner;

    DismissPermissionRequester(BackupSettingsActivity.BackupSettings owner) {
        this.owner = owner;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onDismiss(DialogInterface dialog) {
        // requestPermissions needs API level M; TargetApi only silences the lint check and does
        // not skip this call on older devices.
        owner.requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
    }
}
