/*
 * Shows a colour swatch as the preference widget and, on click, a dialog with the five recent
 * colours followed by the palette resource. A choice goes to setColor, which adds it to the recent
 * colours and then writes it either to the detector's database row or, under the preference key,
 * with a changed flag for three known keys. The code constructor serves detectors and turns
 * persistence off; the XML constructor takes its colour from the persisted value or the XML
 * default.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

import apps.ipsofacto.swiftopen.Database.BorderDetectorsDBAccess;
import apps.ipsofacto.swiftopen.Models.BorderDetectorData;
import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.utils.Prefs;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;

/**
 * A colour with its swatch; a click offers the recent colours and a palette. A detector's colour goes into
 * its row of the database (and to a running launcher, code 10); a launcher colour is stored under the key.
 */
public class ColorPickerPreference extends Preference {

    /** The detector whose colour this is, or -1 for a launcher colour stored under the preference's key. */
    final int detectorId;
    /**
     * The ARGB colour that the swatch currently shows.
     */
    int color;

    public ColorPickerPreference(Context context, int detectorId, int color) {
        super(context);
        this.detectorId = detectorId;
        this.color = color;
        // Detector colours live in the database, so nothing is written to shared preferences for
        // them.
        setPersistent(false);
        setWidgetLayoutResource(R.layout.color_swatch);
    }

    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated preferences always serve a launcher colour stored under their key.
        this.detectorId = -1;
        setWidgetLayoutResource(R.layout.color_swatch);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // An XML default is read as a colour, and as 0 when it gives none.
        return a.getColor(index, 0);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // With a persisted value, that int is restored, falling back to the current field;
        // otherwise the XML default is used.
        color = restorePersistedValue ? getPersistedInt(color) : (Integer) defaultValue;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        view.findViewById(R.id.color_swatch).setBackgroundColor(color);
    }

    @Override
    protected void onClick() {
        Context context = getContext();
        int[] palette = context.getResources().getIntArray(R.array.picker_colors);
        // The five recent colours come first, then the palette, so dialog index i is colors[i];
        // for example, index 5 is the palette's first colour.
        final int[] colors = new int[5 + palette.length];
        colors[0] = Prefs.getRecentColor1(context);
        colors[1] = Prefs.getRecentColor2(context);
        colors[2] = Prefs.getRecentColor3(context);
        colors[3] = Prefs.getRecentColor4(context);
        colors[4] = Prefs.getRecentColor5(context);
        System.arraycopy(palette, 0, colors, 5, palette.length);
        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter((dialog, index, item) -> {
            setColor(colors[index]);
            dialog.dismiss();
        });
        for (int c : colors) {
            // The label drops the alpha byte, so 0xFF336699 shows as #336699.
            adapter.add(new MaterialSimpleListItem.Builder(context).content(String.format("#%06X", c & 0xFFFFFF))
                    .icon(new ColorDrawable(c)).build());
        }
        new MaterialDialog.Builder(context).title(getTitle()).adapter(adapter, null).show();
    }

    void setColor(int newColor) {
        Context context = getContext();
        color = newColor;
        Prefs.addRecentColor(context, newColor);
        // The XML constructor's -1 sends launcher colours to the else branch.
        if (detectorId >= 0) {
            BorderDetectorsDBAccess access = new BorderDetectorsDBAccess(context);
            BorderDetectorData data = access.getBorderDetector(detectorId, context);
            data.setColor(newColor);
            // The detector row is read fresh, and only the colour is changed before it is written
            // back.
            access.updateBorderDetectorColor(data);
            Prefs.setIsBDColorChanged(context, true);
        } else {
            if ("cell_highlight_color".equals(getKey())) {
                Prefs.setIsHighlightChanged(context, true);
            } else if ("launcher_background".equals(getKey())) {
                Prefs.setIsLBackgroundChanged(context, true);
            } else if ("top_bar_background".equals(getKey())) {
                Prefs.setIsTopBarChanged(context, true);
            }
            // persistInt writes nothing when persistence is off; the changed flag above is set
            // either way.
            persistInt(newColor);
        }
        // Rebinds the view so the swatch shows the new colour.
        notifyChanged();
    }
}
