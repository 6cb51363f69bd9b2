// Stand-in for the MaterialShowcaseView library (uk.co.deanwild.materialshowcaseview), which no
// registry here serves; written from the app's callers. Shows its showcases one after another:
// each dismissal calls OnSequenceItemDismissedListener.onDismiss(view, position) and then shows
// the next item. With singleUse(id) (or the (Activity, id) constructor) a sequence that has once
// run to its end is not started again.
//   new MaterialShowcaseSequence(activity[, id]); setConfig(ShowcaseConfig) (applied to the items
//   added after it); addSequenceItem(target, content, dismissText);
//   addSequenceItem(target, title, content, dismissText); addSequenceItem(MaterialShowcaseView);
//   setOnItemShownListener(..); setOnItemDismissedListener(..); hasFired(); start().
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence implements IShowcaseListener {
    public interface OnSequenceItemShownListener {
        void onShow(MaterialShowcaseView itemView, int position);
    }

    public interface OnSequenceItemDismissedListener {
        void onDismiss(MaterialShowcaseView itemView, int position);
    }

    private final Activity activity;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private ShowcaseConfig config;
    private String singleUseId;
    private OnSequenceItemShownListener shownListener;
    private OnSequenceItemDismissedListener dismissedListener;
    private int position;

    public MaterialShowcaseSequence(Activity activity) {
        this.activity = activity;
    }

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this(activity);
        singleUse(sequenceId);
    }

    public MaterialShowcaseSequence singleUse(String sequenceId) {
        singleUseId = sequenceId;
        return this;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(View target, String content, String dismissText) {
        return addSequenceItem(target, null, content, dismissText);
    }

    public MaterialShowcaseSequence addSequenceItem(View target, String title, String content, String dismissText) {
        return addSequenceItem(new MaterialShowcaseView.Builder(activity).setTarget(target).setTitleText(title)
                .setContentText(content).setDismissText(dismissText).build());
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView itemView) {
        if (config != null) {
            itemView.setConfig(config);
        }
        itemView.addShowcaseListener(this);
        items.add(itemView);
        return this;
    }

    public void setOnItemShownListener(OnSequenceItemShownListener listener) {
        shownListener = listener;
    }

    public void setOnItemDismissedListener(OnSequenceItemDismissedListener listener) {
        dismissedListener = listener;
    }

    /** True if this is a single-use sequence that has already run to its end. */
    public boolean hasFired() {
        return singleUseId != null && MaterialShowcaseView.fired(activity, singleUseId);
    }

    /** Shows the first item, unless a single-use sequence already ran. */
    public void start() {
        if (hasFired()) {
            return;
        }
        position = 0;
        showCurrent();
    }

    private void showCurrent() {
        if (position >= items.size()) {
            if (singleUseId != null) {
                MaterialShowcaseView.markFired(activity, singleUseId);
            }
        } else if (!activity.isFinishing() && !items.get(position).show(activity)) {
            position++; // a single-use item that already fired is skipped
            showCurrent();
        }
    }

    @Override
    public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {
        if (shownListener != null) {
            shownListener.onShow(showcaseView, position);
        }
    }

    @Override
    public void onShowcaseDismissed(MaterialShowcaseView showcaseView) {
        if (dismissedListener != null) {
            dismissedListener.onDismiss(showcaseView, position);
        }
        position++;
        showCurrent();
    }
}
