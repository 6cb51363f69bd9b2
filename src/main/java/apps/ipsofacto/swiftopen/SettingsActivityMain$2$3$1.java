/*
 * Puts the permissions bar's background drawable back to the state set holding only state_enabled,
 * reaching the activity through the enclosing instances this$2 and this$1.
 */
package apps.ipsofacto.swiftopen;

/**
 * Ends the permissions bar's flash that SettingsActivityMain$2$3 started.
 */
public class SettingsActivityMain$2$3$1 implements Runnable {
    public final SettingsActivityMain$2$3 this$2;

    public SettingsActivityMain$2$3$1(SettingsActivityMain$2$3 this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void run() {
        this.this$2.this$1.this$0.permissionsBar.getBackground().setState(new int[]{android.R.attr.state_enabled});
    }
}
