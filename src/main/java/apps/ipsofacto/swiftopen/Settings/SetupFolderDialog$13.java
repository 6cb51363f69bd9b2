/*
 * Runnable that swaps the folder setup dialog from its icon grid to its configuration controls,
 * reading the view fields of the SetupFolderDialog it was built with. Each entry point first
 * checks the static $change hook. When the hook is set, the constructor and run hand their work to
 * it through _access$dispatch calls named by method signature strings, instead of running their
 * own bodies. access$super and the private super$ helpers give such a hook the Object methods of
 * this instance. The constructor that takes an array rebuilds the outer reference from it.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Hides the icon grid and shows the folder configuration controls.
 */
public class SetupFolderDialog$13 implements Runnable {
    /**
     * Static and volatile, so every instance and thread sees one value; while it is null, all
     * methods run their own bodies.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Outer dialog whose view fields run() changes; it is set once in the constructor and never
     * reassigned.
     */
    public final SetupFolderDialog this$0;

    public SetupFolderDialog$13(SetupFolderDialog this$0) {
        // The field is read once into a local, so both the check and the dispatch use the same
        // value even if the static field changes meanwhile.
        IncrementalChange change = $change;
        this.this$0 = this$0;
        if (change != null) {
            // init$args gets a null first slot, the outer dialog and an empty array; element 0 of
            // its result is an Object[] whose first slot is then filled with this and passed to
            // init$body.
            Object[] os = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$13;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog;[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[]{null, this$0, new Object[0]});
            Object[] os1 = (Object[]) os[0];
            os1[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$13;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog;[Ljava/lang/Object;)V",
                    os1);
        }
    }

    @Override
    public void run() {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("run.()V", new Object[]{this});
        } else {
            // GONE makes the grid give up its layout space. Views may only be changed on the
            // thread that created them, so this Runnable has to run there.
            this$0.iconGrid.setVisibility(View.GONE);
            // The spinner, slider, decideRL row, table label and all-grids checkbox all become
            // VISIBLE, which also undoes an earlier GONE or INVISIBLE on any of them.
            this$0.spinner.setVisibility(View.VISIBLE);
            this$0.slider.setVisibility(View.VISIBLE);
            this$0.decideRL.setVisibility(View.VISIBLE);
            this$0.chooseTableTV.setVisibility(View.VISIBLE);
            this$0.allGridsCB.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the final outer field from an argument array, choosing by the hash of the name string
     * in os[1]: one known hash leaves it null, the other casts os[2]; any other hash throws
     * InstantReloadException naming the string, its hash and this class.
     */
    SetupFolderDialog$13(Object[] os, InstantReloadException e) {
        String s = (String) os[1];
        switch (s.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                break;
            case -931575564:
                this.this$0 = (SetupFolderDialog) os[2];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/Settings/SetupFolderDialog$13"));
        }
    }

    /**
     * Runs one Object method of o's superclass, chosen by the hash of s, with arguments from os;
     * primitive results are boxed and void ones give null, so the hashCode case wraps
     * super$hashCode() in an Integer.
     */
    public static Object access$super(SetupFolderDialog$13 o, String s, Object... os) {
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
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/Settings/SetupFolderDialog$13"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Every Throwable, checked ones included, leaves unchanged through rethrow$ rather
            // than being wrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause; the
     * RuntimeException return type only lets callers write throw rethrow$(...), since the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls the Object implementation directly, so the static access$super can
     * reach it through an instance.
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
