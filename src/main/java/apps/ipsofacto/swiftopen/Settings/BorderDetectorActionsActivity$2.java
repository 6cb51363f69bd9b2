/*
 * Advances the activity's shared sweepStep and moves the first action icon and its delete button
 * together to that step's angle on the semicircle, then hands control to the activity's
 * playIconsSequence.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.util.Log;

public class BorderDetectorActionsActivity$2 implements Runnable {

    public final BorderDetectorActionsActivity activity;
    public BorderDetectorActionsActivity$2(BorderDetectorActionsActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        // Cycles 0..12, so the angle steps 0, 15, ..., 180 and then wraps to 0.
        activity.sweepStep=(activity.sweepStep+1)%13;
        Log.d("icpos", "prova:"+activity.sweepStep);
        // Only index 0 is moved, so mActionDelete and mActionIcons must each hold at least one
        // entry or get(0) throws.
        activity.placeOnSemicircle(activity.mActionDelete.get(0), 2, activity.sweepStep*15);
        activity.placeOnSemicircle(activity.mActionIcons.get(0), 0, activity.sweepStep*15);
        activity.playIconsSequence();
    }
}
