package apps.ipsofacto.swiftopen;

/**
 * API 23+: shows the permissions bar while something is missing and, when the screen was not
 * opened back from a stage, starts the walkthrough at its beginning.
 */
public class SettingsActivityMain$2$1 implements Runnable {
    public final SettingsActivityMain$2 this$1;

    public SettingsActivityMain$2$1(SettingsActivityMain$2 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        boolean[] missingPermissions = SettingsActivityMain.findMissingPermissions(this.this$1.this$0);
        this.this$1.this$0.showPermissionsBar(missingPermissions);
        if (this.this$1.this$0.getIntent().getIntExtra("stage", -1) == -1) {
            SettingsActivityMain.showNextPermissionDialog(this.this$1.this$0, -1, missingPermissions);
        }
    }
}
