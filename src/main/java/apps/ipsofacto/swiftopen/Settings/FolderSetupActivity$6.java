/*
 * Reacts to a new selection in the folder setup spinner by rechecking whether the settings differ
 * from their stored values and updating the toolbar to match. It parses the text from the
 * activity's chosenGrid as an int and compares it with tableToLink. It also compares the all-grids
 * choice, the stored delay and the icon flag, then writes the result to the activity's modified
 * field. It then shows the save button with the X icon or hides it with the arrow icon. Its only
 * state is the activity given to the constructor, and with an Instant Run patch in $change the
 * constructor and both callbacks hand their work to the patch.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.transitions.everywhere.TransitionManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.balysv.materialmenu.MaterialMenuDrawable;

public class FolderSetupActivity$6 implements AdapterView.OnItemSelectedListener {
    // Set by Instant Run when a patched version of this class is loaded
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Activity whose toolbar, tableToLink, isAllGrids, isAllGridsChecked, oldTime, time,
     * changedIcon, modified, createdNew, saveButton and materialMenu fields are used on each
     * selection.
     */
    public final FolderSetupActivity this$0;

    /**
     * Fields are assigned first. With a patch, init$body receives the inner array from init$args,
     * with slot 0 replaced by this.
     */
    public FolderSetupActivity$6(FolderSetupActivity this$0) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = this$0;
        if (incrementalChange != null) {
            Object[] initArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/FolderSetupActivity$6;Lapps/ipsofacto/swiftopen/Settings/FolderSetupActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, this$0, new Object[0]});
            Object[] bodyArgs = (Object[]) initArgs[0];
            bodyArgs[0] = this;
            incrementalChange._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/FolderSetupActivity$6;Lapps/ipsofacto/swiftopen/Settings/FolderSetupActivity;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Starts true and is cleared only when every compared value matches.
        boolean modified = true;
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // No return follows the dispatch; the else below is what keeps the original body from
            // running after a patch.
            incrementalChange._access$dispatch("onItemSelected.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", new Object[]{this, adapterView, view, Integer.valueOf(position), Long.valueOf(id)});
        } else {
            Log.d("ptab", "on item selected");
            // With no toolbar the selection changes nothing: neither modified nor the save button
            // is touched.
            if (this.this$0.toolbar != null) {
                // Throws NumberFormatException if chosenGrid returns null or non-numeric text.
                // time is used as already stored, because selection never reads the slider.
                int tableId = Integer.parseInt(FolderSetupActivity.chosenGrid(this.this$0, false));
                // For example, with tableToLink 3, choosing the entry whose id is 5 keeps modified
                // true and shows the save button. Choosing 3 again, with the other three values
                // unchanged, hides it unless createdNew is set.
                if (tableId == this.this$0.tableToLink && this.this$0.isAllGrids == this.this$0.isAllGridsChecked.booleanValue() && this.this$0.oldTime == this.this$0.time && !this.this$0.changedIcon) {
                    modified = false;
                }
                this.this$0.modified = modified;
                // A newly created entry keeps the save button showing even when nothing differs.
                if (this.this$0.modified || this.this$0.createdNew) {
                    TransitionManager.beginDelayedTransition(this.this$0.toolbar);
                    this.this$0.saveButton.setVisibility(View.VISIBLE);
                    this.this$0.materialMenu.animateIconState(MaterialMenuDrawable.IconState.X, false);
                    return;
                }
                // Both branches start the transition before changing visibility so that the
                // toolbar animates.
                TransitionManager.beginDelayedTransition(this.this$0.toolbar);
                // With nothing to save, the menu shows the arrow again.
                this.this$0.saveButton.setVisibility(View.GONE);
                this.this$0.materialMenu.animateIconState(MaterialMenuDrawable.IconState.ARROW, false);
            }
        }
    }

    /**
     * Without a patch, an empty selection leaves the flags and toolbar as they were.
     */
    public void onNothingSelected(AdapterView<?> adapterView) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onNothingSelected.(Landroid/widget/AdapterView;)V", new Object[]{this, adapterView});
        }
    }

    /**
     * Dispatches a patch's call to one of this class's Object methods by the hashCode of its name.
     * Ints and booleans are boxed, void calls return null, and an unmatched name throws
     * InstantReloadException.
     */
    public static Object access$super(FolderSetupActivity$6 instance, String methodName, Object... args) {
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
                            methodName, Integer.valueOf(methodName.hashCode()), "apps/ipsofacto/swiftopen/Settings/FolderSetupActivity$6"));
            }
            return result;
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, is passed on unchanged.
            throw rethrow$(thrown);
        }
    }

    /**
     * Because the cast is erased, the original Throwable is thrown as is, and the RuntimeException
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ method exposes one Object implementation to access$super.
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
