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
        activity.prova=(activity.prova+1)%13;
        Log.d("icpos", "prova:"+activity.prova);
        activity.correctRotation(activity.mActionDelete.get(0), 2, activity.prova*15);
        activity.correctRotation(activity.mActionIcons.get(0), 0, activity.prova*15);
        activity.playIconsSequence();
    }
}
