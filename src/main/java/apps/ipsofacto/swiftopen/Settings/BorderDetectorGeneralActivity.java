package apps.ipsofacto.swiftopen.Settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apps.ipsofacto.swiftopen.Database.BorderDetectorsDBAccess;
import apps.ipsofacto.swiftopen.Models.BorderDetectorData;
import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.utils.ThemeUtils;

/**
 * The list of border detectors (the main settings screen's second row): portrait ones first, then the
 * landscape ones, each with its side, an on/off switch, and buttons to edit it, set its actions or delete
 * it. Every change goes through BorderDetectorsDBAccess, which also tells a running launcher.
 */
public class BorderDetectorGeneralActivity extends AppCompatActivity {

    Context mContext;
    BorderDetectorsDBAccess dbAccess;
    ViewGroup list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeUtils.onActivityCreateSetTheme(this);
        super.onCreate(savedInstanceState);
        mContext = this;
        setTitle(R.string.bd_general_title);
        setContentView(R.layout.activity_border_detector_general);
        dbAccess = new BorderDetectorsDBAccess(mContext);
        list = findViewById(R.id.bd_list);
        findViewById(R.id.bd_add_portrait).setOnClickListener(v -> addDetector(true));
        findViewById(R.id.bd_add_landscape).setOnClickListener(v -> addDetector(false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded each time, so what the config and actions screens changed shows.
        loadDetectors();
    }

    void addDetector(boolean isPortrait) {
        BorderDetectorData added = dbAccess.addNewDetector(isPortrait, mContext);
        // Adding tells no running launcher; marking it enabled does (code 11, which shows it).
        dbAccess.updateBorderDetectorEnabled(true, added.getId());
        loadDetectors();
    }

    void loadDetectors() {
        list.removeAllViews();
        SparseArray<BorderDetectorData> detectors = dbAccess.getBorderDetectors(mContext);
        for (int portrait = 1; portrait >= 0; portrait--) {
            int[] sideCounts = new int[4];
            for (int i = 0; i < detectors.size(); i++) {
                BorderDetectorData data = detectors.valueAt(i);
                if (data.isPortrait() == (portrait == 1)) {
                    addRow(data, ++sideCounts[Math.max(0, Math.min(3, data.getSide()))]);
                }
            }
        }
    }

    /**
     * @param number this detector's number among those of its orientation and side (from 1)
     */
    void addRow(final BorderDetectorData data, int number) {
        View row = getLayoutInflater().inflate(R.layout.item_border_detector, list, false);
        ((TextView) row.findViewById(R.id.bd_item_title)).setText(getDetectorName(data, number));
        SwitchCompat enabled = row.findViewById(R.id.bd_item_enabled);
        enabled.setChecked(data.isEnabled());
        enabled.setOnCheckedChangeListener((button, isChecked) -> {
            data.setEnabled(isChecked);
            dbAccess.updateBorderDetectorEnabled(isChecked, data.getId());
        });
        row.findViewById(R.id.bd_item_edit).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, BorderDetectorConfigActivity.class);
            intent.putExtra("id", data.getId());
            startActivity(intent);
        });
        row.findViewById(R.id.bd_item_actions).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, BorderDetectorActionsActivity.class);
            intent.putExtra("id", data.getId());
            intent.putExtra("orientation", data.isPortrait());
            startActivity(intent);
        });
        row.findViewById(R.id.bd_item_delete).setOnClickListener(v -> {
            dbAccess.deleteBorderDetector(data.getId());
            // With the last one gone a new one is made as the list would seed it, and a running launcher shows it.
            if (dbAccess.isDatabaseEmpty()) {
                addDetector(true);
            } else {
                loadDetectors();
            }
        });
        list.addView(row);
    }

    /**
     * "Portrait Right", and from the second detector of an orientation and side on, its number.
     */
    String getDetectorName(BorderDetectorData data, int number) {
        int[] sides = {R.string.bd_side_left, R.string.bd_side_top, R.string.bd_side_right, R.string.bd_side_bottom};
        String name = getString(data.isPortrait() ? R.string.bd_portrait : R.string.bd_landscape) + " "
                + getString(sides[Math.max(0, Math.min(3, data.getSide()))]);
        return number > 1 ? name + " " + number : name;
    }
}
