/*
 * Handles dismissals in the showcase sequence, but acts only when the dismissed item is the final
 * one given at construction. On Android M and later without overlay permission, it replaces the
 * grid with a permission explanation. That explanation has two buttons: one leads to overlay
 * settings and the other goes to the main settings screen and closes this activity. Otherwise the
 * showcase finishes at once. In both branches the autoconfig showcase preference is then set to
 * false.
 */
package apps.ipsofacto.swiftopen.wizard;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.transitions.everywhere.TransitionManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.SettingsActivityMain;
import apps.ipsofacto.swiftopen.utils.Prefs;
import apps.ipsofacto.swiftopen.utils.SettingsUtils;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

class ShowcaseActivity$2 implements MaterialShowcaseSequence.OnSequenceItemDismissedListener {

    final MaterialShowcaseView lastShowcase;
    final ShowcaseActivity activity;

    ShowcaseActivity$2(final ShowcaseActivity activity, final MaterialShowcaseView lastShowcase) {
        this.activity = activity;
        this.lastShowcase = lastShowcase;
    }



    @Override
    public void onDismiss(MaterialShowcaseView itemView, int position) {
        Log.d("shcafa", "onDismiss. i:" + position);
        // This is a reference comparison, so earlier items in the sequence are only logged.
        if (lastShowcase == itemView) {
            // The API check comes first because Settings.canDrawOverlays exists only from API 23;
            // on older versions this branch is skipped and the showcase finishes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity.mContext)) {
                // show overlay explanation
                TransitionManager.beginDelayedTransition(activity.findViewById(R.id.activity_showcase_root));
                activity.mGrid.setVisibility(View.GONE);
                activity.permissionsLayout.setVisibility(View.VISIBLE);
                Button grantIt = activity.findViewById(R.id.permission_explanation_grantit);
                grantIt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This intent is handed to the overlay settings helper to reopen this
                        // activity. CLEAR_TOP removes activities stacked above an existing
                        // instance, and the extra tags the relaunch as coming from the permission
                        // screen.
                        Intent intent = new Intent(activity.mContext, ShowcaseActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("extra_showcase_after_draw_permission", "from_permission");
                        SettingsUtils.takeToOverlaySettings((Activity) activity.mContext, intent);
                    }
                });
                Button later = activity.findViewById(R.id.permission_explanation_later);
                later.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity.mContext, SettingsActivityMain.class);
                        // NEW_TASK is combined with CLEAR_TOP, and the activity is finished
                        // afterwards so back navigation does not return to the explanation.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                });
            } else {
                ShowcaseActivity.finishShowcase(activity);
            }
            // This runs as soon as the last item is dismissed, before the user has pressed either
            // permission button.
            Prefs.setShowAutoconfigShowcase(activity.mContext, false);
        }
    }
}
