package apps.ipsofacto.swiftopen.CustomViews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One cell of an apps grid: the icon with the app's name below it. Its tag is what the cell does
 * (the launcher's cell data, or the grid editor's index). highlightAnimOut turns the highlight on,
 * highlightAnimIn and resetBackground turn it off.
 */
public class CellView extends LinearLayout {

    ImageView icon;
    TextView label;
    String appName;
    int highlightColor = 0x6633B5E5;
    boolean highlighted;

    public CellView(Context context) {
        this(context, null);
    }

    public CellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        addView(icon, new LayoutParams(size, size));
        label = new TextView(context);
        label.setGravity(Gravity.CENTER_HORIZONTAL);
        label.setSingleLine(true);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
        label.setText(appName);
    }

    public void setIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    public void setLabelVisible(boolean visible) {
        label.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLabelColor(int color) {
        label.setTextColor(color);
    }

    public void setHighlightColor(int color) {
        highlightColor = color;
        if (highlighted) {
            setBackgroundColor(color);
        }
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    /** Highlights the cell (the finger is over it). */
    public void highlightAnimOut() {
        highlighted = true;
        setBackgroundColor(highlightColor);
    }

    /** Takes the highlight away (the finger left the cell). */
    public void highlightAnimIn() {
        resetBackground();
    }

    public void resetBackground() {
        highlighted = false;
        setBackgroundColor(Color.TRANSPARENT);
    }
}
