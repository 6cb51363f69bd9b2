package apps.ipsofacto.swiftopen.wizard;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apps.ipsofacto.swiftopen.Database.GridsDBAccess;
import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.SettingsActivityMain;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * The tutorial after the wizard: the detector's grid as the launcher shows it, a hand that swipes from
 * the edge, and a showcase of both. At its end the launcher starts in guide mode and the main screen
 * opens; without the overlay permission the permission explanation comes first.
 */
public class ShowcaseActivity extends AppCompatActivity {

    Context mContext;
    View mGrid;
    View permissionsLayout;
    ImageView handIV;
    boolean vtoExecuted;
    boolean fromPermission;
    boolean isLeft;
    ValueAnimator handAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showcase);
        mContext = this;
        fromPermission = "from_permission".equals(getIntent().getStringExtra("extra_showcase_after_draw_permission"));
        mGrid = findViewById(R.id.showcase_grid);
        handIV = findViewById(R.id.showcase_hand);
        permissionsLayout = findViewById(R.id.permission_explanation);
        // The layout puts the grid and the hand on the right edge; the wizard's left edge moves them.
        isLeft = getIntent().getBooleanExtra("isLeft", false);
        if (isLeft) {
            for (View view : new View[]{mGrid, handIV}) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
        }
        ViewTreeObserver vto = mGrid.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ShowcaseActivity$1(this, vto));
    }

    /** Draws the detector's grid (the wizard's) into mGrid, one cell per row and column. */
    static void initGrid(ShowcaseActivity activity, int width, int height) {
        LinearLayout grid = (LinearLayout) activity.mGrid;
        int gridId = WizardBDActivity.gridId(activity, R.string.border_detectors_table);
        GridsDBAccess cells = new GridsDBAccess(activity);
        grid.removeAllViews();
        for (int row = 0; row < WizardBDActivity.ROWS; row++) {
            LinearLayout line = new LinearLayout(activity);
            for (int column = 0; column < WizardBDActivity.COLUMNS; column++) {
                TextView cell = new TextView(activity);
                cell.setGravity(Gravity.CENTER);
                cell.setText(cells.getCellData(gridId, row, column).getName());
                line.addView(cell, new LinearLayout.LayoutParams(width / WizardBDActivity.COLUMNS, height / WizardBDActivity.ROWS));
            }
            grid.addView(line);
        }
    }

    /** The hand swipes in from the edge; the showcase explains the swipe, then the grid. */
    static void startShowcase(ShowcaseActivity activity) {
        activity.handAnimator = ValueAnimator.ofInt(0, (activity.isLeft ? 1 : -1) * activity.mGrid.getWidth() / 3);
        activity.handAnimator.setDuration(1200);
        activity.handAnimator.setRepeatCount(5);
        activity.handAnimator.addUpdateListener(new ShowcaseActivity$4(activity));
        activity.handAnimator.start();
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(activity);
        sequence.addSequenceItem(activity.handIV, activity.getString(R.string.showcase_swipe), activity.getString(R.string.showcase_dismiss));
        MaterialShowcaseView last = new MaterialShowcaseView.Builder(activity).setTarget(activity.mGrid)
                .setContentText(activity.getString(R.string.showcase_grid))
                .setDismissText(activity.getString(R.string.showcase_dismiss)).build();
        sequence.addSequenceItem(last);
        sequence.setOnItemDismissedListener(new ShowcaseActivity$2(activity, last));
        sequence.start();
    }

    /** Starts the launcher in guide mode and opens the main screen. */
    static void finishShowcase(ShowcaseActivity activity) {
        if (activity.handAnimator != null) {
            activity.handAnimator.cancel();
        }
        new Thread(new ShowcaseActivity$3(activity)).start();
        Intent intent = new Intent(activity.mContext, SettingsActivityMain.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
