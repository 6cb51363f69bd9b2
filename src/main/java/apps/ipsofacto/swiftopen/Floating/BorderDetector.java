package apps.ipsofacto.swiftopen.Floating;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import apps.ipsofacto.swiftopen.Models.BorderDetectorActions;
import apps.ipsofacto.swiftopen.Models.BorderDetectorData;
import apps.ipsofacto.swiftopen.utils.SettingsUtils;

import wei.mark.standout.ui.Window;

/**
 * One edge detector: a strip along a side of the screen (0 left, 1 top, 2 right, 3 bottom) in its
 * own window, keyed by its id, negative for landscape detectors. A finger that moves from it
 * further than the drag threshold fires, once per gesture, the action that lies in its direction. Built off the UI
 * thread; its view is made by attachBorderDetector.
 */
public class BorderDetector {

    final FloatingLauncherAndDetector mContext;
    final AbstractTouchListener mTouchListener;
    final LauncherViewsManager mViewsManager;
    final int key;
    int side;
    int width;
    int length;
    int position;
    int appearance;
    int hapticFeedback;
    int color;
    BorderDetectorActions actions;
    FrameLayout view;
    View line;
    boolean temporarilyHidden;
    boolean fired;
    float startX, startY;

    public BorderDetector(FloatingLauncherAndDetector context, BorderDetectorData data, AbstractTouchListener listener,
                          LauncherViewsManager viewsManager) {
        mContext = context;
        mTouchListener = listener;
        mViewsManager = viewsManager;
        key = data.isPortrait() ? data.getId() : -data.getId();
        side = data.getSide();
        width = data.getWidth();
        length = data.getLength();
        position = data.getPosition();
        appearance = data.getAppearance();
        setHapticFeedback(data.getHapticFeedback());
        color = data.getColor();
        actions = new BorderDetectorActions(key, data.getActions(), context);
    }

    /** The window id: the detector id, negative for landscape. */
    public int getID() {
        return key;
    }

    public void attachBorderDetector(FrameLayout parent) {
        view = new FrameLayout(mContext);
        line = new View(mContext);
        view.addView(line);
        view.setTag(key);
        view.setOnTouchListener(mTouchListener);
        parent.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        setLineInPlace();
        setBackgroundColors();
    }

    int thickness() {
        return (int) ((width + 1) * 6 * mContext.getResources().getDisplayMetrics().density);
    }

    boolean isVertical() {
        return side == 0 || side == 2;
    }

    int screenWidth() {
        return key > 0 ? mViewsManager.screenWidthP : mViewsManager.screenWidthL;
    }

    int screenHeight() {
        return key > 0 ? mViewsManager.screenHeightP : mViewsManager.screenHeightL;
    }

    public int getBackgroundWidth() {
        return isVertical() ? thickness() : length;
    }

    public int getBackgroundHeight() {
        return isVertical() ? length : thickness();
    }

    public int getBackgroundXPos() {
        if (side == 0) return 0;
        if (side == 2) return screenWidth() - thickness();
        return position;
    }

    public int getBackgroundYPos() {
        if (side == 1) return 0;
        if (side == 3) return screenHeight() - thickness();
        return position;
    }

    /** Shows the detector's window (it catches touches again), unless it is hidden for a while. */
    public void showDetector() {
        Window window = mContext.getWindow(key);
        if (window != null && !temporarilyHidden) {
            window.setVisibility(View.VISIBLE);
        }
    }

    /** Hides the whole window, so its strip no longer catches touches. */
    public void hideDetector() {
        Window window = mContext.getWindow(key);
        if (window != null) {
            window.setVisibility(View.GONE);
        }
    }

    public void temporarilyHideDetector() {
        temporarilyHidden = true;
        hideDetector();
    }

    public void temporarilyShowDetector() {
        temporarilyHidden = false;
        showDetector();
    }

    public void onTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            fired = false;
            startX = event.getRawX();
            startY = event.getRawY();
        }
        if (fired || actions.getmActions().isEmpty()) {
            return;
        }
        float moved;
        switch (side) {
            case 0: moved = event.getRawX() - startX; break;
            case 1: moved = event.getRawY() - startY; break;
            case 2: moved = startX - event.getRawX(); break;
            default: moved = startY - event.getRawY();
        }
        if (moved >= mViewsManager.mSettings.getMoveThreshold()) {
            fired = true;
            if (hapticFeedback > 0) {
                ((Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(hapticFeedback);
            }
            mViewsManager.performBorderDetectorAction(actions.getmActions().get(actionIndex(event, moved)));
        }
    }

    /**
     * The actions share the half circle around the detector equally, as the actions screen places
     * them: from along the edge one way (up, or left on the top and bottom edges) through straight
     * away from it to the other way. The swipe's direction picks the sector.
     */
    int actionIndex(MotionEvent event, float moved) {
        float along = (side == 0 || side == 2) ? event.getRawY() - startY : event.getRawX() - startX;
        double degrees = Math.toDegrees(Math.atan2(moved, -along));
        int count = actions.getmActions().size();
        return Math.max(0, Math.min(count - 1, (int) (degrees * count / 180)));
    }

    public BorderDetectorActions getActions() {
        return actions;
    }

    public void setActions(BorderDetectorActions actions) {
        this.actions = actions;
    }

    /** @param width thickness level 0-3 */
    public void setWidth(int width) {
        this.width = width;
    }

    /** @param appearance 0 invisible, 1 semitransparent, 2 semitransparent with a thin line, 3 thin line */
    public void setAppearance(int appearance) {
        this.appearance = appearance;
    }

    /** @param index haptic feedback level 0-3 */
    public void setHapticFeedback(int index) {
        hapticFeedback = SettingsUtils.convertHapticFeedback(index);
    }

    public void setBackgroundColors() {
        if (view == null) {
            return;
        }
        int fill = Color.argb(0x55, Color.red(color), Color.green(color), Color.blue(color));
        view.setBackgroundColor(appearance == 1 || appearance == 2 ? fill : Color.TRANSPARENT);
        line.setBackgroundColor(color);
        line.setVisibility(appearance >= 2 ? View.VISIBLE : View.INVISIBLE);
    }

    public void onColorChange(int color) {
        this.color = color;
        setBackgroundColors();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setLength(int length) {
        this.length = length;
    }

    /** Puts the thin line along the screen edge of the strip. */
    public void setLineInPlace() {
        if (line == null) {
            return;
        }
        int thin = Math.max(1, (int) (2 * mContext.getResources().getDisplayMetrics().density));
        int[] gravities = {Gravity.LEFT, Gravity.TOP, Gravity.RIGHT, Gravity.BOTTOM};
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                isVertical() ? thin : FrameLayout.LayoutParams.MATCH_PARENT,
                isVertical() ? FrameLayout.LayoutParams.MATCH_PARENT : thin, gravities[side & 3]);
        line.setLayoutParams(params);
    }
}
