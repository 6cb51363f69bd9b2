package apps.ipsofacto.swiftopen.Settings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import apps.ipsofacto.swiftopen.R;
import wei.mark.standout.StandOutWindow;
import wei.mark.standout.ui.Window;

/**
 * The floating guide over a system settings screen: SettingsUtils sends it code 20 right after it
 * opens that screen; it shows a banner telling which switch to turn on there and goes away on a tap
 * or after a few seconds.
 */
public class FloatingPermissionsGuide extends StandOutWindow {

    static final int GUIDE_ID = 0;
    static final long SHOW_MILLIS = 6000;

    @Override
    protected String getAppName() {
        return getString(R.string.app_name);
    }

    @Override
    protected int getAppIcon() {
        return R.drawable.ic_launcher;
    }

    @Override
    protected void createAndAttachView(final int id, FrameLayout frame) {
        View guide = LayoutInflater.from(this).inflate(R.layout.floating_permissions_guide, frame, true);
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(id);
            }
        });
    }

    @Override
    protected StandOutLayoutParams getParams(int id, Window window) {
        int height = getResources().getDisplayMetrics().heightPixels;
        return new StandOutLayoutParams(id, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, 0, height * 2 / 3);
    }

    @Override
    protected void onReceiveData(int id, int requestCode, Bundle data, Class<? extends StandOutWindow> fromCls, int fromId) {
        if (requestCode == 20) {
            show(GUIDE_ID);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    close(GUIDE_ID);
                }
            }, SHOW_MILLIS);
        }
    }
}
