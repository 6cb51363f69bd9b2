package apps.ipsofacto.swiftopen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The app's start (MAIN/LAUNCHER): runs the start-up work off the UI thread, then opens the main screen.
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
        startActivity(new Intent(this, SettingsActivityMain.class));
        finish();
    }
}
