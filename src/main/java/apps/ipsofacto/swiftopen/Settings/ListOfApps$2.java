/*
 * Sets the multiple-selection switch of ListOfApps to the opposite of the activity's
 * multipleSelect flag when a view is clicked. It never changes the flag itself. setChecked
 * notifies the switch's checked-change listener only when the state really changes, and a listener
 * such as the one in ListOfApps$3 is what inverts multipleSelect and refreshes the list. With a
 * patch loaded in $change, the constructor and onClick defer to it.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ListOfApps$2 implements View.OnClickListener {
    // Set by Instant Run when a patched version of this class is loaded
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Activity whose multipleSelect flag decides the new switch state.
     */
    public final ListOfApps this$0;
    /**
     * Switch controlling multiple selection; this listener only calls setChecked on it.
     */
    public final SwitchCompat val$multipleCb;
    
    public ListOfApps$2(ListOfApps listOfApps, SwitchCompat switchCompat) {
        IncrementalChange change = $change;
        this.this$0 = listOfApps;
        this.val$multipleCb = switchCompat;
        // A loaded patch gets the argument array from init$args, then runs its constructor body
        // with slot 0 set to this. The fields are assigned beforehand.
        if (change != null) {
            Object[] objectArray = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/ListOfApps$2;Lapps/ipsofacto/swiftopen/Settings/ListOfApps;Landroid/support/v7/widget/SwitchCompat;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, listOfApps, switchCompat, new Object[0]});
            Object[] objectArray2 = (Object[])objectArray[0];
            objectArray2[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/ListOfApps$2;Lapps/ipsofacto/swiftopen/Settings/ListOfApps;Landroid/support/v7/widget/SwitchCompat;[Ljava/lang/Object;)V", objectArray2);
        }
    }
    
    @Override
    public void onClick(View view) {
        IncrementalChange change = $change;
        // When a patch is present it does all the work, and the code below is skipped.
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
            return;
        }
        // Example: with multipleSelect false the switch is set on. If it was already on,
        // setChecked changes nothing and no listener fires, so the flag stays false.
        this.val$multipleCb.setChecked(!this.this$0.multipleSelect);
    }
    
    /**
     * Patched code reaches the inherited Object methods through this switch on the name's
     * hashCode. Results of hashCode and equals are boxed, and void calls give null.
     */
    public static Object access$super(ListOfApps$2 o, String s, Object... os) {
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
                // Unknown names throw, naming the string, its hash and this class.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/Settings/ListOfApps$2"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws the given Throwable as is, since the erased cast performs no check. The return type
     * exists only so callers can write throw.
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
