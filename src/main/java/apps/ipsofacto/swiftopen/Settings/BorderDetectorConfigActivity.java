/*
 * Loads one border detector by the "id" extra (1 when the extra is missing) and shows it on a
 * radio group, two seek bars and three text rows. The fields side, length and pos are working
 * copies: the listeners change them, and showLocation resets them from detectorData.
 * switchEditMode and onBackPressed flip the editing flag, enable or disable the location widgets
 * to match, and spin the edit button. Each list choice goes through showList, and savePreferences
 * copies the choices into detectorData before storing them on a background thread.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import apps.ipsofacto.swiftopen.Database.BorderDetectorsDBAccess;
import apps.ipsofacto.swiftopen.Models.BorderDetectorData;
import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.utils.ThemeUtils;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Edits one border detector (extra "id"). Its side, length and position change only in the edit mode
 * that the edit button switches (pencil: start editing, check: save); back while editing drops the
 * changes. Appearance, haptic feedback and sensitivity are picked from single-choice lists and saved at
 * once.
 */
public class BorderDetectorConfigActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * The position of a button in this array is the side number: the radio listener writes it and
     * showLocation reads it. Reordering the array therefore changes which button a stored side
     * checks.
     */
    static final int[] SIDE_BUTTONS = {R.id.bd_side_left, R.id.bd_side_top, R.id.bd_side_right, R.id.bd_side_bottom};

    Context mContext;
    ViewHolder holder;
    BorderDetectorData detectorData;
    /**
     * Working copies of the location. The radio group and the seek bars change them while editing,
     * and showLocation sets them back to the stored values.
     */
    int length, pos, side;
    /**
     * Indexes into the three entry arrays that showPreferences reads, so each must be a valid
     * index for its array.
     */
    int appearance, hapticFeedback, sensitivity;
    /**
     * True from the pencil tap until the check tap or back; setLocationEnabled always follows it.
     */
    boolean editing;

    static class ViewHolder {
        ImageView edit;
        RadioGroup sideGroup;
        SeekBar length, position;
        TextView lengthLabel, positionLabel, appearance, hapticFeedback, sensitivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeUtils.onActivityCreateSetTheme(this);
        super.onCreate(savedInstanceState);
        mContext = this;
        setTitle(R.string.bd_config_title);
        setContentView(R.layout.activity_border_detector_config);
        // The launcher places the detectors by the stored screen size, so it is stored first.
        new Thread(new BorderDetectorConfigActivity$1(this)).start();
        // The detector is read on the UI thread before any view is filled, because every later
        // step reads detectorData.
        detectorData = new BorderDetectorsDBAccess(mContext).getBorderDetector(getIntent().getIntExtra("id", 1), mContext);
        appearance = detectorData.getAppearance();
        hapticFeedback = detectorData.getHapticFeedback();
        sensitivity = detectorData.getWidth();

        holder = new ViewHolder();
        holder.edit = findViewById(R.id.bd_edit);
        holder.sideGroup = findViewById(R.id.bd_side_group);
        holder.length = findViewById(R.id.bd_length);
        holder.position = findViewById(R.id.bd_position);
        holder.lengthLabel = findViewById(R.id.bd_length_label);
        holder.positionLabel = findViewById(R.id.bd_position_label);
        holder.appearance = findViewById(R.id.bd_appearance);
        holder.hapticFeedback = findViewById(R.id.bd_haptic);
        holder.sensitivity = findViewById(R.id.bd_sensitivity);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Both bars get the longer screen side as their maximum, e.g. 1080x1920 gives 1920, so one
        // range covers either orientation.
        int max = Math.max(dm.widthPixels, dm.heightPixels);
        holder.length.setMax(max);
        holder.position.setMax(max);
        // Runs after setMax, so a stored value above the SeekBar default maximum of 100 is not
        // clipped. It also runs before the bar listeners are attached, so it calls
        // showLocationLabels itself.
        showLocation();
        setLocationEnabled(false);
        // Maps the checked button id back to its index. An id that is not in SIDE_BUTTONS leaves
        // side unchanged.
        holder.sideGroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < SIDE_BUTTONS.length; i++) {
                if (SIDE_BUTTONS[i] == checkedId) {
                    side = i;
                }
            }
        });
        holder.length.setOnSeekBarChangeListener(this);
        holder.position.setOnSeekBarChangeListener(this);
        holder.edit.setOnClickListener(v -> switchEditMode());

        holder.appearance.setOnClickListener(v -> showList(R.string.bd_appearance, R.array.bd_appearance_entries, appearance, 0));
        holder.hapticFeedback.setOnClickListener(v -> showList(R.string.bd_haptic_feedback, R.array.bd_haptic_entries, hapticFeedback, 1));
        holder.sensitivity.setOnClickListener(v -> showList(R.string.bd_sensitivity, R.array.bd_sensitivity_entries, sensitivity, 2));
        showPreferences();

        // The edit button grows in once it is laid out.
        holder.edit.setScaleX(0f);
        holder.edit.setScaleY(0f);
        holder.edit.post(new BorderDetectorConfigActivity$2(this));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any bar other than the length bar counts as the position bar. The labels refresh both on
        // a user drag and on setProgress from showLocation.
        if (seekBar == holder.length) {
            length = progress;
        } else {
            pos = progress;
        }
        showLocationLabels();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The edit button: the pencil starts editing the location, the check saves it.
     */
    void switchEditMode() {
        // The flag is flipped only after the branch runs, so the test sees the state before the
        // tap: not editing means the pencil was tapped, editing means the check was tapped.
        if (!editing) {
            spinEditButton(new BorderDetectorConfigActivity$5(this), new BorderDetectorConfigActivity$6(this));
        } else {
            new Thread(new BorderDetectorConfigActivity$7(this)).start();
            spinEditButton(new BorderDetectorConfigActivity$8(this), new BorderDetectorConfigActivity$9(this));
        }
        editing = !editing;
        setLocationEnabled(editing);
    }

    @Override
    public void onBackPressed() {
        if (editing) {
            // Leaves the edit mode without saving: the stored location comes back.
            editing = false;
            showLocation();
            setLocationEnabled(false);
            spinEditButton(new BorderDetectorConfigActivity$10(this), new BorderDetectorConfigActivity$11(this));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * One turn of the edit button: the icon changes half way, the rotation is reset at the end.
     */
    void spinEditButton(Runnable resetRotation, Runnable changeIcon) {
        // Rotates to 360 over 300 ms, with the icon change posted at 150 ms, half way. The end
        // action runs resetRotation, so the next spin starts from 0; animating from 360 to 360
        // would not turn.
        holder.edit.animate().rotation(360f).setDuration(300).withEndAction(resetRotation).start();
        holder.edit.postDelayed(changeIcon, 150);
    }

    void showLocation() {
        length = detectorData.getLength();
        pos = detectorData.getPosition();
        side = detectorData.getSide();
        // A stored side outside 0..3 is clamped only to choose the button, e.g. 7 checks the last
        // button and -1 the first.
        holder.sideGroup.check(SIDE_BUTTONS[Math.max(0, Math.min(3, side))]);
        holder.length.setProgress(length);
        holder.position.setProgress(pos);
        showLocationLabels();
    }

    void showLocationLabels() {
        // Both labels come from format strings filled with the current working numbers, not the
        // stored ones.
        holder.lengthLabel.setText(getString(R.string.bd_length, length));
        holder.positionLabel.setText(getString(R.string.bd_position, pos));
    }

    /**
     * Each radio button is disabled on its own, because disabling a RadioGroup does not pass down
     * to its children.
     */
    void setLocationEnabled(boolean enabled) {
        for (int id : SIDE_BUTTONS) {
            findViewById(id).setEnabled(enabled);
        }
        holder.length.setEnabled(enabled);
        holder.position.setEnabled(enabled);
    }

    /**
     * whichPref names the field the choice is for, as the click listeners pass it: 0 appearance, 1
     * haptic feedback, 2 sensitivity. selected pre-checks the current index.
     */
    void showList(int title, int entriesRes, int selected, int whichPref) {
        CharSequence[] entries = getResources().getTextArray(entriesRes);
        new MaterialDialog.Builder(mContext)
                .title(title)
                .items(entries)
                .itemsCallbackSingleChoice(selected, new BorderDetectorConfigActivity$3(this, entries, whichPref))
                .show();
    }

    void showPreferences() {
        // Each row shows the title, a colon and the entry at the stored index. For example,
        // appearance 1 shows the second entry of bd_appearance_entries.
        holder.appearance.setText(getString(R.string.bd_appearance) + ": " + getResources().getTextArray(R.array.bd_appearance_entries)[appearance]);
        holder.hapticFeedback.setText(getString(R.string.bd_haptic_feedback) + ": " + getResources().getTextArray(R.array.bd_haptic_entries)[hapticFeedback]);
        holder.sensitivity.setText(getString(R.string.bd_sensitivity) + ": " + getResources().getTextArray(R.array.bd_sensitivity_entries)[sensitivity]);
    }

    /**
     * Stores the three list choices (sensitivity is the detector's width level).
     */
    void savePreferences() {
        // The fields are copied into detectorData before the thread starts, so the model and the
        // shown text agree before storing finishes.
        detectorData.setAppearance(appearance);
        detectorData.setHapticFeedback(hapticFeedback);
        detectorData.setWidth(sensitivity);
        showPreferences();
        new Thread(new BorderDetectorConfigActivity$4(this)).start();
    }
}
