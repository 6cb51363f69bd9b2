package apps.ipsofacto.swiftopen.Floating;

import android.os.Bundle;
import android.widget.FrameLayout;

import apps.ipsofacto.swiftopen.R;
import wei.mark.standout.StandOutWindow;
import wei.mark.standout.ui.Window;

/**
 * Skeleton: the floating-launcher issue completes it (the service that shows the edge detectors and the
 * launcher). For now it is what the start-up and the data layer call: isRunning, and sendData through its base.
 */
public class FloatingLauncherAndDetector extends StandOutWindow {

    public static volatile boolean isRunning;

    @Override
    protected String getAppName() {
        return getString(R.string.app_name);
    }

    @Override
    protected int getAppIcon() {
        return R.drawable.ic_launcher;
    }

    @Override
    protected void createAndAttachView(int id, FrameLayout frame) {
    }

    @Override
    protected StandOutLayoutParams getParams(int id, Window window) {
        return new StandOutLayoutParams(id, 0, 0, 0, 0);
    }

    @Override
    protected void onReceiveData(int id, int requestCode, Bundle data, Class<? extends StandOutWindow> fromCls, int fromId) {
    }
}
