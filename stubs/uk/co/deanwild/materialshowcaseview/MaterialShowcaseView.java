// Stand-in for the MaterialShowcaseView library (uk.co.deanwild.materialshowcaseview), which no
// registry here serves; written from the app's callers. A showcase is a plain overlay over the
// whole activity window: a mask with a clear rectangle over the target view, a title, a text and
// a dismiss button that removes it. The text sits below the target when the target is in the top
// half, otherwise above it. singleUse(id) shows it only until it has once been dismissed (kept in
// SharedPreferences "material_showcaseview_prefs").
//   new Builder(activity).setTarget(v).setTitleText(..).setContentText(..).setDismissText(..)
//       .setDelay(ms).setMaskColor(c).singleUse(id).build() / .show()
//   view.show(activity) -> false if a single-use showcase already fired; hide(); hasFired();
//   addShowcaseListener(IShowcaseListener); setConfig(ShowcaseConfig).
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseView extends FrameLayout {
    static final String PREFS = "material_showcaseview_prefs";

    private final LinearLayout box;
    private final TextView titleView;
    private final TextView contentView;
    private final Button dismissButton;
    private final List<IShowcaseListener> listeners = new ArrayList<>();
    private final Rect hole = new Rect();
    private View target;
    private long delay;
    private int maskColor;
    private String singleUseId;

    public MaterialShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        setClickable(true); // the views under the mask get no touches
        int pad = Math.round(24 * context.getResources().getDisplayMetrics().density);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextSize(20);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setVisibility(GONE);
        contentView = new TextView(context);
        contentView.setTextSize(16);
        dismissButton = new Button(context);
        dismissButton.setBackgroundColor(Color.TRANSPARENT);
        dismissButton.setOnClickListener(v -> hide());
        box.addView(titleView);
        box.addView(contentView);
        box.addView(dismissButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setConfig(new ShowcaseConfig());
    }

    public void setTarget(View target) {
        this.target = target;
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(title == null ? GONE : VISIBLE);
    }

    public void setContentText(CharSequence content) {
        contentView.setText(content);
    }

    public void setDismissText(CharSequence dismissText) {
        dismissButton.setText(dismissText);
    }

    public void setDelay(long delayMs) {
        delay = delayMs;
    }

    public void setMaskColor(int color) {
        maskColor = color;
        invalidate();
    }

    public void setConfig(ShowcaseConfig config) {
        delay = config.delay;
        setMaskColor(config.maskColor);
        titleView.setTextColor(config.contentTextColor);
        contentView.setTextColor(config.contentTextColor);
        dismissButton.setTextColor(config.dismissTextColor);
    }

    public void singleUse(String showcaseId) {
        singleUseId = showcaseId;
    }

    public void addShowcaseListener(IShowcaseListener listener) {
        listeners.add(listener);
    }

    /** True if this is a single-use showcase that has already been dismissed once. */
    public boolean hasFired() {
        return singleUseId != null && fired(getContext(), singleUseId);
    }

    /** Lays the showcase over activity's window after the delay; false if it is not to be shown. */
    public boolean show(Activity activity) {
        if (hasFired() || getParent() != null) {
            return false;
        }
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        root.postDelayed(() -> {
            // The overlay is added at once with no fade-in, unlike the library, which animates a
            // showcase in.
            root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            for (IShowcaseListener l : new ArrayList<>(listeners)) {
                l.onShowcaseDisplayed(this);
            }
        }, delay);
        return true;
    }

    /** Removes the showcase (what the dismiss button does), remembers a single use, tells listeners. */
    public void hide() {
        // Removal happens at once with no fade-out, unlike the library, which animates the
        // showcase out before removing it. The listeners are still told synchronously, so a
        // sequence shows its next item right away.
        if (getParent() == null) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        if (singleUseId != null) {
            markFired(getContext(), singleUseId);
        }
        for (IShowcaseListener l : new ArrayList<>(listeners)) {
            l.onShowcaseDismissed(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        hole.setEmpty();
        float y = (getHeight() - box.getHeight()) / 2f;
        if (target != null && target.isShown()) {
            int[] targetLocation = new int[2], ownLocation = new int[2];
            target.getLocationInWindow(targetLocation);
            getLocationInWindow(ownLocation);
            hole.set(targetLocation[0] - ownLocation[0], targetLocation[1] - ownLocation[1],
                    targetLocation[0] - ownLocation[0] + target.getWidth(), targetLocation[1] - ownLocation[1] + target.getHeight());
            y = hole.centerY() < getHeight() / 2 ? hole.bottom : hole.top - box.getHeight();
        }
        box.setY(Math.max(0, Math.min(y, getHeight() - box.getHeight())));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // The clear area is the target's bounding rectangle, unlike the library, which by default
        // cuts a circle around the target.
        if (!hole.isEmpty()) {
            canvas.clipOutRect(hole);
        }
        canvas.drawColor(maskColor);
        canvas.restore();
    }

    static boolean fired(Context context, String id) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("fired_" + id, false);
    }

    static void markFired(Context context, String id) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("fired_" + id, true).apply();
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            this.activity = activity;
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.setTarget(target);
            return this;
        }

        public Builder setTitleText(CharSequence title) {
            view.setTitleText(title);
            return this;
        }

        public Builder setContentText(CharSequence content) {
            view.setContentText(content);
            return this;
        }

        public Builder setDismissText(CharSequence dismissText) {
            view.setDismissText(dismissText);
            return this;
        }

        public Builder setDelay(long delayMs) {
            view.setDelay(delayMs);
            return this;
        }

        public Builder setMaskColor(int color) {
            view.setMaskColor(color);
            return this;
        }

        public Builder singleUse(String showcaseId) {
            view.singleUse(showcaseId);
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }

        public MaterialShowcaseView show() {
            view.show(activity);
            return view;
        }
    }
}
