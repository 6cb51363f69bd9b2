package apps.ipsofacto.swiftopen;

/**
 * API 21-22: only usage access is granted at run time there; shows the permissions bar while it is
 * missing and asks for it.
 */
public class SettingsActivityMain$2$2 implements Runnable {
    public final SettingsActivityMain$2 this$1;

    public SettingsActivityMain$2$2(SettingsActivityMain$2 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        boolean[] missingPermissions = SettingsActivityMain.findMissingPermissions(this.this$1.this$0);
        this.this$1.this$0.showPermissionsBar(missingPermissions);
        SettingsActivityMain.showNextPermissionDialog(this.this$1.this$0, 0, missingPermissions);
    }
}
