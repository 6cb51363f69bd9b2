/*
 * Handles a click on the backup-folder preference by making sure external storage can be read
 * before opening the folder browser. From Android 6.0 (M), the READ_EXTERNAL_STORAGE permission is
 * checked at runtime. If it is already granted, browseForFolder runs at once. Otherwise the
 * permission is requested, after an explanation dialog when the platform says a rationale should
 * be shown. Below M, the permission is granted at install, so the browser opens directly.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.Preference;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import apps.ipsofacto.swiftopen.R;

public class BackupSettingsActivity$BackupSettings$2 implements Preference.OnPreferenceClickListener {

    /**
     * Enclosing settings object, used as the Context source through getActivity() and as the
     * target of both requestPermissions and browseForFolder.
     */
    public final BackupSettingsActivity.BackupSettings backupSettings;

    public BackupSettingsActivity$BackupSettings$2(BackupSettingsActivity.BackupSettings backupSettings) {
        this.backupSettings=backupSettings;
    }

    @Override
    public boolean onPreferenceClick(Preference p) {
        // check if we can read external storage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // permission is not granted at installation time, it has to be requested
            if (ActivityCompat.checkSelfPermission(backupSettings.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(backupSettings.getActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // In this branch the request is sent only when the user taps the positive
                    // button. Dismissing the dialog any other way neither requests the permission
                    // nor opens the browser.
                    new MaterialDialog.Builder(backupSettings.getActivity())
                            .title(R.string.perm_title)
                            .content(R.string.perm_title)
                            .positiveText(R.string.ok_dialog)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog,
                                                    @NonNull DialogAction which) {
                                    // request permission
                                    backupSettings.requestPermissions(
                                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                            1);
                                }
                            })
                            .dismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                }
                            })
                            .show();
                } else {
                    // No explanation needed, we can request the permission.
                    Log.d("perm", "no rationale");
                    // Request code 1 identifies this request in the permission result callback.
                    // This call does not open the browser itself.
                    backupSettings.requestPermissions(
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            1);
                }
            } else {
                backupSettings.browseForFolder();
            }
        }else{
            //no need to ask for permission
            backupSettings.browseForFolder();
        }
        // Returning false reports the click as not handled, so the preference's default click
        // handling still runs.
        return false;
    }
}
