package apps.ipsofacto.swiftopen.Settings;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * What ProgressDismissTask reads of the icon-pack worker (AppearanceSettings$3$2): its progress dialog.
 */
class ProgressDialogListener {

    final MaterialDialog progressDialog;

    ProgressDialogListener(MaterialDialog progressDialog) {
        this.progressDialog = progressDialog;
    }
}
