package apps.ipsofacto.swiftopen.Floating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.utils.CellData;
import apps.ipsofacto.swiftopen.utils.FolderData;

import java.net.URISyntaxException;

/**
 * The touch listener of the border detectors' views, and what a cell does when the finger is
 * released on it (or a detector acts straight from the edge). A cell's tag is its CellData:
 * type 1 app and 2 shortcut start their stored intent (launchIntent, an Intent URI); type 4 is a
 * folder (FolderData), which only opens by hovering; type 0 is an empty cell.
 */
public abstract class AbstractTouchListener implements View.OnTouchListener {

    Context mContext;
    LauncherViewsManager mViewsManager;

    public AbstractTouchListener(FloatingLauncherAndDetector floatingLauncherAndDetector) {
        mContext = floatingLauncherAndDetector;
    }

    public abstract boolean onTouch(View view, MotionEvent event);

    /** The gesture ended or was cancelled: the next one starts fresh. */
    public abstract void onStopGesture();

    public void performAction(Object tag) {
        if (!(tag instanceof CellData) || tag instanceof FolderData) {
            return;
        }
        CellData cell = (CellData) tag;
        switch (cell.getType()) {
            case 1:
            case 2:
                try {
                    startActivitySafely(Intent.parseUri(cell.getLaunchIntent(), 0));
                } catch (URISyntaxException | NullPointerException e) {
                    Log.d("tlfa", "no intent for " + cell.getName());
                }
                break;
        }
    }

    public void startActivitySafely(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(mContext, R.string.floating_no_app, Toast.LENGTH_SHORT).show();
        }
    }

    /** Drops whatever is still waiting for the gesture (the service is stopping). */
    public void onDestroy() {
        onStopGesture();
    }
}
