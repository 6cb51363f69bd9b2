/*
 * Dismiss listener that requests the stored permissions from the activity whenever the dialog
 * closes, however it was dismissed, so the system permission prompt follows the dialog.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.content.DialogInterface;

public class GridsConfigTabsActivity$6 implements DialogInterface.OnDismissListener {
    public static final long serialVersionUID = 0L;
    public final GridsConfigTabsActivity activity;
    public final String[] permissions;
    public final int permissionCode;

    public GridsConfigTabsActivity$6(GridsConfigTabsActivity activity, String[] permissions, int permissionCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.permissionCode = permissionCode;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The user's answer arrives in the activity's onRequestPermissionsResult tagged with
        // permissionCode.
        this.activity.requestPermissions(this.permissions, this.permissionCode);
    }
}
