package apps.ipsofacto.swiftopen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * The app's start (MAIN/LAUNCHER): runs the start-up work off the UI thread.
 */
public class SwiftOpenActivity extends Activity {

    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        new Thread(new StartupRunnable(this), "startup").start();
    }
}
