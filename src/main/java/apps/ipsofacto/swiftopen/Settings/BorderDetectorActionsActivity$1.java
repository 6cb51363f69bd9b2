package apps.ipsofacto.swiftopen.Settings;

import android.os.Handler;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

// get dimensions of view once layout is drawn
public class BorderDetectorActionsActivity$1 implements ViewTreeObserver.OnGlobalLayoutListener{

    public final BorderDetectorActionsActivity activity;
    public BorderDetectorActionsActivity$1(BorderDetectorActionsActivity activity){
        this.activity=activity;
    }
    /**
     * Runs on every layout pass until the view has a positive size. It removes itself only after
     * the resize below.
     */
    @Override
    public void onGlobalLayout() {
        // wait until semicircleView is laid out, avoid
        // IllegalStateException
        if (!activity.semicircleView.getViewTreeObserver().isAlive()
                || activity.semicircleView.getWidth() <=0
                || activity.semicircleView.getHeight() <=0)
            return;

        // get layout parameters of semicircleView
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams)
                activity.semicircleView.getLayoutParams();

        // semicircleView height must be twice the width
        if (activity.semicircleView.getHeight() > activity.semicircleView.getWidth()*2){
            // too tall: shrink height and center it vertically
            activity.extraMarginTop=(activity.semicircleView.getHeight()-activity.semicircleView.getWidth()*2)/2;
            // Half the excess height goes to the top margin. For example, with height 800 and
            // width 300, extraMarginTop is (800-600)/2 = 100 and the height becomes 600.
            p.setMargins(p.leftMargin, p.topMargin + activity.extraMarginTop, p.rightMargin,p.bottomMargin);
            p.height=activity.semicircleView.getWidth()*2;
        }else{
            // too wide: shrink width and center it horizontally
            activity.extraMarginLeft=(activity.semicircleView.getWidth()-activity.semicircleView.getHeight()/2)/2;
            // For example, with width 500 and height 600, the width becomes 300 and
            // extraMarginLeft is (500-300)/2 = 100.
            p.setMargins(p.leftMargin+activity.extraMarginLeft, p.topMargin, p.rightMargin,p.bottomMargin);
            p.width=activity.semicircleView.getHeight()/2;
        }
        activity.semicircleView.setLayoutParams(p);

        // draw the icons after a short delay
        Handler handler = new Handler();
        Runnable drawIcons = new BorderDetectorActionsActivity$1$1(this);
        // Icons are placed only after this delay, once the new size is set.
        handler.postDelayed(drawIcons, 150L);

        // listen only once
        activity.semicircleView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

    }
}
