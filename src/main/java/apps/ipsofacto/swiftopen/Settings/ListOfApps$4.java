/*
 * Handles taps on the app list of ListOfApps in two modes, picked by the activity's multipleSelect
 * flag. In single mode, the tapped app is saved into one grid cell given by the activity's table,
 * row and column. It gets an icon from the chosen icon pack when one is found, and the user is
 * then sent to the border-detector or grid-config screen. In multiple mode, taps tick or untick
 * row checkboxes and keep selectedApps, the adapter's checked state, the menu icon and the count
 * label in step. The selection never grows past maxSelected.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import apps.ipsofacto.swiftopen.Database.GridsDBAccess;
import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.utils.CellData;
import apps.ipsofacto.swiftopen.utils.IconPackManager;
import apps.ipsofacto.swiftopen.utils.ImageUtils;
import apps.ipsofacto.swiftopen.utils.Prefs;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.balysv.materialmenu.MaterialMenuDrawable;

public class ListOfApps$4 implements AdapterView.OnItemClickListener {
    // Set by Instant Run when a patched version of this class is loaded
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Activity holding every piece of state read or changed here.
     */
    public final ListOfApps this$0;
    /**
     * Multiple-selection switch; only its enabled state is read here.
     */
    public final SwitchCompat val$multipleCb;
    /**
     * Label rewritten with count/max after each multiple-mode tap.
     */
    public final TextView val$multipleTv;
    
    public ListOfApps$4(ListOfApps listOfApps, SwitchCompat switchCompat, TextView textView) {
        IncrementalChange change = $change;
        this.this$0 = listOfApps;
        this.val$multipleCb = switchCompat;
        this.val$multipleTv = textView;
        // A loaded patch builds the argument array via init$args and runs its constructor body via
        // init$body, with slot 0 set to this.
        if (change != null) {
            Object[] objectArray = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/ListOfApps$4;Lapps/ipsofacto/swiftopen/Settings/ListOfApps;Landroid/support/v7/widget/SwitchCompat;Landroid/widget/TextView;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, listOfApps, switchCompat, textView, new Object[0]});
            Object[] objectArray2 = (Object[])objectArray[0];
            objectArray2[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/ListOfApps$4;Lapps/ipsofacto/swiftopen/Settings/ListOfApps;Landroid/support/v7/widget/SwitchCompat;Landroid/widget/TextView;[Ljava/lang/Object;)V", objectArray2);
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Drawable drawable;
        IncrementalChange change = $change;
        if (change != null) {
            // position and id are boxed because the dispatch takes only Objects.
            change._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", new Object[]{this, adapterView, view, new Integer(position), new Long(id)});
            return;
        }
        if (!this.this$0.multipleSelect) {
            // List items are CellData objects. The tapped one is given the target cell's column,
            // row and table and type code 1 before it is saved.
            CellData cellData = (CellData)adapterView.getItemAtPosition(position);
            cellData.setColumn(this.this$0.column);
            cellData.setRow(this.this$0.row);
            cellData.setTable(this.this$0.table);
            cellData.setType(1);
            String iconPackName = Prefs.getIconPack(this.this$0.mContext);
            // The "system" setting skips icon packs. Otherwise the pack is looked up by name among
            // the available packs, and a name no longer available gives a null pack and so no
            // icon.
            if (!iconPackName.equals("system")) {
                IconPackManager.IconPack iconPack = IconPackManager.getInstance(this.this$0.mContext).getAvailableIconPacks(false).get(iconPackName);
                if (iconPack == null) {
                    drawable = null;
                } else {
                    drawable = iconPack.getDrawableIconForPackage(cellData.getAction(), null);
                }
            } else {
                drawable = null;
            }
            // Only a found icon overwrites the icon bytes; without one, whatever icon data the
            // CellData already holds is kept.
            if (drawable != null) {
                cellData.setIconByteArray(ImageUtils.bitmapToByteArray(ImageUtils.drawableToBitmap(drawable)));
            }
            Log.d("namefa?", "list of apps app name:" + cellData.getName());
            // The cell is written by updateCell before startActivity is called.
            GridsDBAccess gridsDBAccess = new GridsDBAccess(this.this$0.mContext);
            gridsDBAccess.updateCell(cellData);
            // forBorderDetector picks the destination. The border-detector screen receives the
            // orientation flag and row as its id, while the grid-config screen receives table as
            // its id.
            Intent intent = this.this$0.forBorderDetector ? new Intent(this.this$0, BorderDetectorActionsActivity.class).putExtra("orientation", this.this$0.isPortrait).putExtra("id", this.this$0.row) : new Intent(this.this$0, GridsConfigTabsActivity.class).putExtra("id", this.this$0.table);
            // With FLAG_ACTIVITY_CLEAR_TOP, if the destination already runs in this task, the
            // activities above it are finished and it comes to the front.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.this$0.startActivity(intent);
            return;
        }
        // While the switch is disabled, taps in multiple mode are ignored and the label keeps its
        // text.
        if (!this.val$multipleCb.isEnabled()) {
            Log.d("list", "not enabled!");
            return;
        }
        // Each row view must contain a CheckBox with id checkBox. Its current state, not
        // selectedApps, decides whether this tap ticks or unticks.
        CheckBox checkBox = view.findViewById(R.id.checkBox);
        CellData cellData = (CellData)adapterView.getItemAtPosition(position);
        // Unticking is always allowed, and removing the last app turns the menu icon back to the
        // arrow.
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
            this.this$0.adapter.setAppChecked(cellData.getAction(), false);
            this.this$0.selectedApps.remove(cellData);
            if (this.this$0.selectedApps.size() == 0) {
                this.this$0.materialMenu.animateIconState(MaterialMenuDrawable.IconState.ARROW, false);
            }
        } else if (this.this$0.selectedApps.size() < this.this$0.maxSelected) {
            checkBox.setChecked(true);
            this.this$0.selectedApps.add(cellData);
            this.this$0.adapter.setAppChecked(cellData.getAction(), checkBox.isChecked());
            if (this.this$0.selectedApps.size() == this.this$0.maxSelected) {
                this.this$0.adapter.setFull();
            }
            // The icon becomes a check only on the first selection, matching the arrow reset when
            // the count returns to zero.
            if (this.this$0.selectedApps.size() == 1) {
                this.this$0.materialMenu.animateIconState(MaterialMenuDrawable.IconState.CHECK, false);
            }
        }
        // The label is rewritten after every multiple-mode tap, even one that changed nothing:
        // number_selected text, a space, then count/max.
        this.val$multipleTv.setText(this.this$0.getResources().getString(R.string.number_selected) + " " + this.this$0.selectedApps.size() + "/" + this.this$0.maxSelected);
    }
    
    /**
     * Lets patched code reach the inherited Object methods by name through the name's hashCode.
     * void calls return null, and int or boolean results are boxed.
     */
    public static Object access$super(ListOfApps$4 o, String s, Object... os) {
        try {
            Object o1;
            switch (s.hashCode()) {
                case -2128160755:
                    o1 = o.super$toString();
                    break;
                case -1554832987:
                    o.super$finalize();
                    o1 = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    o1 = null;
                    break;
                case 201261558:
                    o1 = o.super$getClass();
                    break;
                case 1403628309:
                    {
                        int hashCode = o.super$hashCode();
                        o1 = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = o.super$equals(os[0]);
                        o1 = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    o1 = o.super$clone();
                    break;
                // A name with no case throws, reporting the name, its hash and this class.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/Settings/ListOfApps$4"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The erased cast performs no check, so the original Throwable is rethrown undeclared. Callers
     * use throw rethrow$(...) and the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long p0) throws InterruptedException {
        super.wait(p0);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object p0) {
        return super.equals(p0);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
