package apps.ipsofacto.swiftopen;

import apps.ipsofacto.swiftopen.utils.Prefs;

/**
 * Reads the stored state off the UI thread, then posts the switch's state, the long-click hint, the
 * showcase and the accessibility prompt to the main screen.
 */
public class SettingsActivityMain$3 implements Runnable {
    public final SettingsActivityMain this$0;

    public SettingsActivityMain$3(SettingsActivityMain settingsActivityMain) {
        this.this$0 = settingsActivityMain;
    }

    @Override
    public void run() {
        this.this$0.mHandler.post(new SettingsActivityMain$3$3(this, Prefs.shouldBeOn(this.this$0.mContext)));
        if (Prefs.isShowSettingsLongclick(this.this$0.mContext)) {
            this.this$0.mHandler.post(new SettingsActivityMain$3$1(this));
        }
        this.this$0.mHandler.post(new SettingsActivityMain$3$2(this));
        if (!Prefs.isAccessibilityConceded(this.this$0.mContext) && Prefs.isShowAccessibilityDialog(this.this$0.mContext)) {
            this.this$0.mHandler.post(new SettingsActivityMain$3$4(this));
        }
    }
}
