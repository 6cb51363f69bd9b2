package apps.ipsofacto.swiftopen;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The floating launcher's bar: the icon (home on the grid opened from the detector, back on the
 * others; releasing over it opens the settings), the grid's title and the folder timer. It lies
 * along the top in portrait and along the side in landscape (android:orientation in the layout).
 */
public class CustomActionBar extends LinearLayout {

    ImageView icon;
    TextView title;
    ProgressBar timer;
    ObjectAnimator timerAnimator;
    float backgroundAlpha = 1f;
    boolean home = true;

    public CustomActionBar(Context context) {
        this(context, null);
    }

    public CustomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER);
        icon.setImageResource(R.drawable.action_bar_home);
        addView(icon, new LayoutParams(size, size));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setSingleLine(true);
        // Along the top the title takes the free width; along the side, the free height.
        addView(title, getOrientation() == HORIZONTAL ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                : new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        timer = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        timer.setMax(1000);
        timer.setVisibility(View.INVISIBLE);
        addView(timer, new LayoutParams(size, LayoutParams.WRAP_CONTENT));
    }

    /** Colours the bar; a shaped (tablet mode) background keeps its shape. */
    public void mySetBackgroundColor(int color) {
        Drawable background = getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            setBackgroundColor(color);
        }
        setBackgroundAlpha(backgroundAlpha);
    }

    public void mySetBackgroundDrawable(int resId) {
        setBackground(getResources().getDrawable(resId).mutate());
        setBackgroundAlpha(backgroundAlpha);
    }

    /** @param alpha 0 (clear) to 1 (opaque) */
    public void setBackgroundAlpha(float alpha) {
        backgroundAlpha = alpha;
        if (getBackground() != null) {
            getBackground().mutate().setAlpha(Math.round(alpha * 255));
        }
    }

    public void hideTitle() {
        title.setVisibility(View.GONE);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public CharSequence getTitle() {
        return title.getText();
    }

    /** Home icon on the first grid, back icon on the grids opened from it. */
    public void setHome(boolean home) {
        this.home = home;
        icon.setImageResource(home ? R.drawable.action_bar_home : R.drawable.action_bar_back);
    }

    public boolean isHome() {
        return home;
    }

    /** Whether the screen point (rawX, rawY) is on the bar's icon while it is shown. */
    public boolean overIcon(int rawX, int rawY) {
        if (!icon.isShown()) {
            return false;
        }
        int[] location = new int[2];
        icon.getLocationOnScreen(location);
        return rawX >= location[0] && rawX < location[0] + icon.getWidth()
                && rawY >= location[1] && rawY < location[1] + icon.getHeight();
    }

    public void highlightIconBackground(boolean highlight) {
        icon.setBackgroundColor(highlight ? 0x66FFFFFF : Color.TRANSPARENT);
    }

    /** Shows the folder timer filling up over time ms. */
    public void animateProgressBar(int time) {
        if (timerAnimator != null) {
            timerAnimator.cancel();
        }
        timer.setProgress(0);
        timer.setVisibility(View.VISIBLE);
        timerAnimator = ObjectAnimator.ofInt(timer, "progress", 0, timer.getMax());
        timerAnimator.setDuration(time);
        timerAnimator.start();
    }

    /** Hides the folder timer (only the timer: the bar stays). */
    public void hideTimer() {
        if (timerAnimator != null) {
            timerAnimator.cancel();
            timerAnimator = null;
        }
        timer.setVisibility(View.INVISIBLE);
    }
}
