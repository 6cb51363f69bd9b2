/*
 * Runnable that dismisses the dialog it was given, so the dismissal can be posted or scheduled.
 */
package apps.ipsofacto.swiftopen.Settings;

import com.afollestad.materialdialogs.MaterialDialog;

class DismissDialogTask implements Runnable {

    private final MaterialDialog dialog;

    DismissDialogTask(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
