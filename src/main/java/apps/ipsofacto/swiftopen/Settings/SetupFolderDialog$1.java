/*
 * Turns DiscreteSeekBar progress into a millisecond label on a captured TextView. Each callback
 * first reads the static $change hook. When the hook is set, the call goes through
 * _access$dispatch with a signature string and boxed arguments. Otherwise the local body runs.
 * access$super lets that hook reach this instance's Object methods by a string key, through the
 * private super$ bridges.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.widget.TextView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class SetupFolderDialog$1 implements DiscreteSeekBar.OnProgressChangeListener {
    // Instant Run hook: when set, calls are routed to the patched implementation
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    public final SetupFolderDialog this$0;
    /**
     * The label that onProgressChanged overwrites; a null view would make the local body throw on
     * setText.
     */
    public final TextView val$miliSeconds;

    public SetupFolderDialog$1(SetupFolderDialog this$0, TextView view) {
        // The volatile hook is read once into a local, so the field stores and the dispatch
        // decision below all use the same snapshot even if the hook is swapped during the call.
        IncrementalChange change = $change;
        this.this$0 = this$0;
        val$miliSeconds = view;
        if (change != null) {
            // init$args gets a null slot plus the constructor arguments and returns an array whose
            // first element is itself an argument array. Slot 0 of that inner array is replaced
            // with this before init$body receives it.
            Object[] os = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$1;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog;Landroid/widget/TextView;[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[]{null, this$0, view, new Object[0]});
            Object[] os1 = (Object[]) os[0];
            os1[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$1;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog;Landroid/widget/TextView;[Ljava/lang/Object;)V",
                    os1);
        }
    }

    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        IncrementalChange change = $change;
        if (change != null) {
            // The int and boolean are boxed because dispatch takes an Object array, and the order
            // this, seekBar, value, fromUser follows the signature string.
            change._access$dispatch("onProgressChanged.(Lorg/adw/library/widgets/discreteseekbar/DiscreteSeekBar;IZ)V",
                    new Object[]{this, seekBar, new Integer(value), new Boolean(fromUser)});
        } else {
            // fromUser is not checked, so programmatic progress changes relabel the view as well;
            // a value of 250 shows "250 ms".
            val$miliSeconds.setText(value + " ms");
        }
    }

    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
        IncrementalChange change = $change;
        // Touch start and touch stop do nothing locally, so without a hook only progress changes
        // affect the label.
        if (change != null) {
            change._access$dispatch("onStartTrackingTouch.(Lorg/adw/library/widgets/discreteseekbar/DiscreteSeekBar;)V",
                    new Object[]{this, seekBar});
        }
    }

    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onStopTrackingTouch.(Lorg/adw/library/widgets/discreteseekbar/DiscreteSeekBar;)V",
                    new Object[]{this, seekBar});
        }
    }

    public static Object access$super(SetupFolderDialog$1 o, String s, Object... os) {
        try {
            Object o1;
            // The key is matched by String.hashCode, so only the seven Object methods below are
            // reachable. Void ones yield null, int and boolean results are boxed, and any other
            // key raises InstantReloadException with the key, its hash and this class path.
            switch (s.hashCode()) {
                case -2128160755:
                    o1 = o.super$toString();
                    break;
                case -1554832987:
                    o.super$finalize();
                    o1 = null;
                    break;
                case -1021472056:
                    // os[0] is accepted as any Number and widened to long, so an Integer or a Long
                    // timeout both work.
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
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/Settings/SetupFolderDialog$1"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Every Throwable, checked ones included, propagates unchanged instead of being
            // wrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the unchecked cast lets a checked
     * exception escape without a throws clause. The declared RuntimeException is never returned;
     * it only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These bridges exist because static access$super cannot write super on another instance, so
     * each private method makes one superclass call for it.
     */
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
