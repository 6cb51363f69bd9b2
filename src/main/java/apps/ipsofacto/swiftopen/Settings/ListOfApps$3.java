/*
 * Reacts to the multiple-selection switch of ListOfApps. Each checked-state change inverts the
 * activity's multipleSelect flag, passes it to the list adapter, redraws the list and rewrites the
 * selection label. Turning the switch on shows how many apps are selected out of maxSelected.
 * Turning it off shows the bare label and animates the menu icon back to an arrow. These activity
 * fields are shared with the item-click handler in ListOfApps$4, which reads multipleSelect and
 * edits selectedApps.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.widget.CompoundButton;
import android.widget.TextView;

import apps.ipsofacto.swiftopen.R;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.balysv.materialmenu.MaterialMenuDrawable;

public class ListOfApps$3 implements CompoundButton.OnCheckedChangeListener {
    // Set by Instant Run when a patched version of this class is loaded
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Activity whose flag, adapter, selection list and menu icon this listener updates.
     */
    public final ListOfApps this$0;
    /**
     * Label that shows the selection count while multiple selection is on.
     */
    public final TextView val$multipleTv;
    
    public ListOfApps$3(ListOfApps listOfApps, TextView textView) {
        IncrementalChange change = $change;
        this.this$0 = listOfApps;
        this.val$multipleTv = textView;
        // With a patch loaded, init$args supplies the argument array and init$body runs the
        // patched constructor, with slot 0 set to this.
        if (change != null) {
            Object[] objectArray = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/ListOfApps$3;Lapps/ipsofacto/swiftopen/Settings/ListOfApps;Landroid/widget/TextView;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, listOfApps, textView, new Object[0]});
            Object[] objectArray2 = (Object[])objectArray[0];
            objectArray2[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/ListOfApps$3;Lapps/ipsofacto/swiftopen/Settings/ListOfApps;Landroid/widget/TextView;[Ljava/lang/Object;)V", objectArray2);
        }
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        IncrementalChange change = $change;
        // isChecked is boxed because the dispatch takes only an Object array.
        if (change != null) {
            change._access$dispatch("onCheckedChanged.(Landroid/widget/CompoundButton;Z)V", new Object[]{this, buttonView, new Boolean(isChecked)});
            return;
        }
        // The flag is inverted rather than set from isChecked. It therefore matches the switch only
        // while every state change passes through this listener exactly once.
        this.this$0.multipleSelect = !this.this$0.multipleSelect;
        // The adapter receives the new mode before notifyDataSetChanged, so every row redrawn by
        // that call sees the mode just set.
        this.this$0.adapter.setMultipleSelection(this.this$0.multipleSelect);
        this.this$0.adapter.notifyDataSetChanged();
        if (isChecked) {
            // Example: with 2 apps selected and maxSelected 5, the label reads the number_selected
            // text followed by ": 2/5".
            this.val$multipleTv.setText(this.this$0.getResources().getString(R.string.number_selected) + ": " + this.this$0.selectedApps.size() + "/" + this.this$0.maxSelected);
            return;
        }
        // Turning multiple selection off leaves selectedApps as it is. Only the label and the menu
        // icon are reset here.
        this.val$multipleTv.setText(this.this$0.getResources().getString(R.string.number_selected));
        this.this$0.materialMenu.animateIconState(MaterialMenuDrawable.IconState.ARROW, false);
    }
    
    /**
     * Routes a method name, by its hashCode, to the matching super$ helper for patched code. void
     * calls return null, and int or boolean results are boxed.
     */
    public static Object access$super(ListOfApps$3 o, String s, Object... os) {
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
                // Any name without a case throws, reporting the name, its hash and this class.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/Settings/ListOfApps$3"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Erasure removes the cast, so the original Throwable propagates undeclared. The method never
     * returns.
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
