/*
 * Listens to the delay seek bar of the folder setup screen. While the thumb moves, it writes the
 * value as milliseconds into a label. When the user lets go, it copies the slider's progress into
 * the activity's time and decides whether there is anything to save. That decision compares
 * current choices with stored old values and sets the activity's modified flag. It then either
 * shows the save button with the X menu icon or hides it with the arrow icon. Its only state is
 * the activity and label given to the constructor, and with an Instant Run patch in $change each
 * callback forwards to the patch.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.transitions.everywhere.TransitionManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.balysv.materialmenu.MaterialMenuDrawable;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class FolderSetupActivity$5 implements DiscreteSeekBar.OnProgressChangeListener {
    // Set by Instant Run when a patched version of this class is loaded
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Holds spinner, slider, time, oldTime, modified, createdNew, tableToLink, isAllGrids,
     * isAllGridsChecked, changedIcon, toolbar, saveButton and materialMenu, which
     * onStopTrackingTouch reads or writes.
     */
    public final FolderSetupActivity this$0;
    /**
     * Label that shows the slider value while it moves.
     */
    public final TextView val$miliSeconds;

    /**
     * Fields are assigned before any patch runs. With a patch, the array from init$args supplies
     * the init$body arguments, with slot 0 set to this.
     */
    public FolderSetupActivity$5(FolderSetupActivity this$0, TextView textView) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = this$0;
        this.val$miliSeconds = textView;
        if (incrementalChange != null) {
            Object[] initArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/FolderSetupActivity$5;Lapps/ipsofacto/swiftopen/Settings/FolderSetupActivity;Landroid/widget/TextView;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, this$0, textView, new Object[0]});
            Object[] bodyArgs = (Object[]) initArgs[0];
            bodyArgs[0] = this;
            incrementalChange._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/FolderSetupActivity$5;Lapps/ipsofacto/swiftopen/Settings/FolderSetupActivity;Landroid/widget/TextView;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    /**
     * Runs on every progress change, whether or not the user caused it, since fromUser is ignored.
     */
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onProgressChanged.(Lorg/adw/library/widgets/discreteseekbar/DiscreteSeekBar;IZ)V", new Object[]{this, seekBar, Integer.valueOf(value), Boolean.valueOf(fromUser)});
            return;
        }
        // A value of 250 shows as "250 ms".
        this.val$miliSeconds.setText(value + " ms");
    }

    /**
     * Without a patch this does nothing, because the label already updates in onProgressChanged.
     */
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onStartTrackingTouch.(Lorg/adw/library/widgets/discreteseekbar/DiscreteSeekBar;)V", new Object[]{this, seekBar});
        }
    }

    /**
     * Runs once the thumb is released, so the change check below uses the final value rather than
     * every step.
     */
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onStopTrackingTouch.(Lorg/adw/library/widgets/discreteseekbar/DiscreteSeekBar;)V", new Object[]{this, seekBar});
            return;
        }
        // With no spinner only the delay can differ, so modified is just oldTime != time; for
        // example, oldTime 300 and a release at 450 gives true.
        if (this.this$0.spinner == null) {
            this.this$0.time = this.this$0.slider.getProgress();
            this.this$0.modified = this.this$0.oldTime != this.this$0.time;
            Log.d("ptab", "modif?" + this.this$0.modified + " new?" + this.this$0.createdNew);
        } else {
            // Throws NumberFormatException if chosenGrid returns null or text that is not a whole
            // number.
            int tableId = Integer.parseInt(FolderSetupActivity.chosenGrid(this.this$0, false));
            // time is refreshed before the comparison so that oldTime == time sees the released
            // value.
            this.this$0.time = this.this$0.slider.getProgress();
            // The settings count as unchanged only when all four match: same table id, same
            // all-grids choice, same delay and no icon change. Any one difference makes modified
            // true.
            boolean unchanged = tableId == this.this$0.tableToLink && this.this$0.isAllGrids == this.this$0.isAllGridsChecked.booleanValue() && this.this$0.oldTime == this.this$0.time && !this.this$0.changedIcon;
            this.this$0.modified = !unchanged;
        }
        // A newly created entry always offers saving, even when nothing differs from the old
        // values.
        if (this.this$0.modified || this.this$0.createdNew) {
            // Each branch begins a toolbar transition first so that the visibility change
            // animates.
            TransitionManager.beginDelayedTransition(this.this$0.toolbar);
            this.this$0.saveButton.setVisibility(View.VISIBLE);
            this.this$0.materialMenu.animateIconState(MaterialMenuDrawable.IconState.X, false);
            return;
        }
        TransitionManager.beginDelayedTransition(this.this$0.toolbar);
        // With nothing to save, the menu goes back to the arrow.
        this.this$0.saveButton.setVisibility(View.GONE);
        this.this$0.materialMenu.animateIconState(MaterialMenuDrawable.IconState.ARROW, false);
    }

    /**
     * Same dispatch as in the icon handler: the method name's hashCode picks an Object method,
     * ints and booleans are boxed, void calls return null, and an unknown name throws
     * InstantReloadException.
     */
    public static Object access$super(FolderSetupActivity$5 instance, String methodName, Object... args) {
        try {
            Object result;
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 1403628309:
                    {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "apps/ipsofacto/swiftopen/Settings/FolderSetupActivity$5"));
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows whatever the call threw, checked exceptions included, without wrapping.
            throw rethrow$(thrown);
        }
    }

    /**
     * Erasure turns the cast into a no-op, so the original Throwable is thrown and callers need no
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ method gives access$super the Object version of one method.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
