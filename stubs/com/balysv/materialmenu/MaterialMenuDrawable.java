// Stand-in for MaterialMenuDrawable of the material-menu library (com.balysv.materialmenu), which
// no registry here serves; only what the app calls. A Drawable (e.g. a Toolbar's navigation icon)
// that draws the icon of its IconState with plain lines in one colour:
//   new MaterialMenuDrawable(Context, int color, Stroke), setIconState(IconState), getIconState(),
//   animateIconState(IconState, boolean) (a short fade into the new icon unless the boolean is true).
package com.balysv.materialmenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class MaterialMenuDrawable extends Drawable {
    public enum IconState { BURGER, ARROW, X, CHECK }

    /** Line width in dp. */
    public enum Stroke {
        THIN(2), REGULAR(3), EXTRA_THIN(1);
        final int dp;

        Stroke(int dp) {
            this.dp = dp;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private IconState state = IconState.BURGER;
    private int alpha = 255;
    private float shown = 1f;

    public MaterialMenuDrawable(Context context, int color, Stroke stroke) {
        float density = context.getResources().getDisplayMetrics().density;
        size = Math.round(24 * density);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(stroke.dp * density);
    }

    public IconState getIconState() {
        return state;
    }

    public void setIconState(IconState iconState) {
        state = iconState;
        shown = 1f;
        invalidateSelf();
    }

    /** Changes to iconState; with noAnimation false the new icon fades in over 200 ms. */
    public void animateIconState(IconState iconState, boolean noAnimation) {
        if (iconState == state) {
            return;
        }
        setIconState(iconState);
        if (!noAnimation) {
            // The change is a plain 200 ms fade-in of the new icon, unlike the material-menu
            // library, whose icons morph from one shape into the other.
            ValueAnimator fade = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
            fade.addUpdateListener(animator -> {
                shown = (float) animator.getAnimatedValue();
                invalidateSelf();
            });
            fade.start();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float unit = Math.min(bounds.width(), bounds.height()) / 24f;
        float left = bounds.exactCenterX() - 12 * unit, top = bounds.exactCenterY() - 12 * unit;
        Path path = new Path();
        switch (state) {
            case BURGER:
                for (int y = 7; y <= 17; y += 5) {
                    path.moveTo(left + 4 * unit, top + y * unit);
                    path.lineTo(left + 20 * unit, top + y * unit);
                }
                break;
            case ARROW:
                path.moveTo(left + 4 * unit, top + 12 * unit);
                path.lineTo(left + 20 * unit, top + 12 * unit);
                path.moveTo(left + 11 * unit, top + 5 * unit);
                path.lineTo(left + 4 * unit, top + 12 * unit);
                path.lineTo(left + 11 * unit, top + 19 * unit);
                break;
            case X:
                path.moveTo(left + 6 * unit, top + 6 * unit);
                path.lineTo(left + 18 * unit, top + 18 * unit);
                path.moveTo(left + 18 * unit, top + 6 * unit);
                path.lineTo(left + 6 * unit, top + 18 * unit);
                break;
            case CHECK:
                path.moveTo(left + 4 * unit, top + 13 * unit);
                path.lineTo(left + 9 * unit, top + 18 * unit);
                path.lineTo(left + 20 * unit, top + 7 * unit);
                break;
        }
        paint.setAlpha(Math.round(alpha * shown));
        canvas.drawPath(path, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
