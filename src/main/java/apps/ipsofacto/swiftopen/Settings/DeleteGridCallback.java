/*
 * Dialog button handler for deleting a grid: the positive button asks the owning fragment to
 * delete the grid, and the negative button only cancels the dialog.
 */
package apps.ipsofacto.swiftopen.Settings;

import com.afollestad.materialdialogs.MaterialDialog;

public class DeleteGridCallback extends MaterialDialog.ButtonCallback {

    @SuppressWarnings("NullableProblems")
    private final DeleteGridDialogFragment fragment;

    public DeleteGridCallback(DeleteGridDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        fragment.deleteGrid();
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        dialog.cancel();
    }
}
