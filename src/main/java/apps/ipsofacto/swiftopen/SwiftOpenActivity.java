package apps.ipsofacto.swiftopen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import apps.ipsofacto.swiftopen.utils.Prefs;
import apps.ipsofacto.swiftopen.wizard.WizardBDActivity;

/**
 * The app's start (MAIN/LAUNCHER): runs the start-up work off the UI thread, then opens the first-run
 * wizard until its showcase has run, else the main screen.
 */
public class SwiftOpenActivity extends Activity {

    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        new Thread(() -> {
            new StartupRunnable(this).run();
            runOnUiThread(this::openNext);
        }, "startup").start();
    }

    void openNext() {
        startActivity(new Intent(this, Prefs.isShowAutoconfigShowcase(this) ? WizardBDActivity.class : SettingsActivityMain.class));
        finish();
    }
}
