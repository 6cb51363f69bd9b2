/*
 * Listener for a DiscreteSeekBar that mirrors the bar's value into a TextView as a millisecond
 * label. onProgressChanged writes the text on each change, whether it comes from the user or from
 * code, and the start and stop tracking callbacks have no body of their own. The label view and
 * the owning SetupFolderDialog are captured at construction, and only the label is used. A
 * non-null static $change reroutes all four entry points, boxing the int and boolean arguments for
 * the dispatch call.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.widget.TextView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Controls the discrete seek bar's events
 */
public class SetupFolderDialog$4 implements DiscreteSeekBar.OnProgressChangeListener {
    /**
     * Static volatile hook shared by every instance; while it is null the listener runs its own
     * bodies.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Owning dialog object; none of the listener methods read it.
     */
    public final SetupFolderDialog this$0;
    /**
     * Label that shows the current value; it is captured once, so every later value change updates
     * this same view.
     */
    public final TextView val$miliSeconds;

    public SetupFolderDialog$4(SetupFolderDialog this$0, TextView view) {
        IncrementalChange change = $change;
        this.this$0 = this$0;
        // Both final fields are assigned before the hook check, so they hold their values even if
        // init$body also runs.
        val$miliSeconds = view;
        if (change != null) {
            // init$args gets a null slot, the owner, the label and an empty array; slot 0 of its
            // reply is filled with this and passed to init$body.
            Object[] os = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$4;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog;Landroid/widget/TextView;[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[]{null, this$0, view, new Object[0]});
            Object[] os1 = (Object[]) os[0];
            os1[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog$4;Lapps/ipsofacto/swiftopen/Settings/SetupFolderDialog;Landroid/widget/TextView;[Ljava/lang/Object;)V",
                    os1);
        }
    }

    /**
     * fromUser is not checked, so a value set in code updates the label just as a drag does.
     */
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        IncrementalChange change = $change;
        if (change != null) {
            // The int and boolean are boxed into Integer and Boolean because the dispatch call
            // takes an Object array.
            change._access$dispatch("onProgressChanged.(Lorg/adw/library/widgets/discreteseekbar/DiscreteSeekBar;IZ)V",
                    new Object[]{this, seekBar, new Integer(value), new Boolean(fromUser)});
        } else {
            // String concatenation turns the int into decimal text, so value 250 gives "250 ms"
            // and 0 gives "0 ms"; no range is enforced here, so whatever minimum or maximum the
            // bar allows is shown unchanged.
            val$miliSeconds.setText(value + " ms");
        }
    }

    /**
     * Only forwards to the hook; with $change null a touch start does nothing.
     */
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onStartTrackingTouch.(Lorg/adw/library/widgets/discreteseekbar/DiscreteSeekBar;)V",
                    new Object[]{this, seekBar});
        }
    }

    /**
     * Also empty without the hook, so the label is not rewritten when the touch ends and the last
     * text from onProgressChanged stays.
     */
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onStopTrackingTouch.(Lorg/adw/library/widgets/discreteseekbar/DiscreteSeekBar;)V",
                    new Object[]{this, seekBar});
        }
    }

    /**
     * Restores both fields from os: one hash of the name in os[1] takes the owner from os[2] and
     * the label from os[3], another sets both to null, and any other throws
     * InstantReloadException.
     */
    SetupFolderDialog$4(Object[] os, InstantReloadException e) {
        String s = (String) os[1];
        switch (s.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                val$miliSeconds = null;
                break;
            case -388724860:
                this.this$0 = (SetupFolderDialog) os[2];
                val$miliSeconds = (TextView) os[3];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/Settings/SetupFolderDialog$4"));
        }
    }

    /**
     * Calls an Object superclass method on o, chosen by the hash of s, for the hook; results come
     * back boxed, and methods without a result return null.
     */
    public static Object access$super(SetupFolderDialog$4 o, String s, Object... os) {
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
                    // The timeout is read from os[0] as any Number and converted with longValue(),
                    // so an Integer 100 waits up to 100 ms.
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
                            s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/Settings/SetupFolderDialog$4"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Exceptions from the super calls leave unchanged through rethrow$, checked ones
            // included.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original Throwable is thrown as is, whatever its
        // type.
        throw (T) thrown;
    }

    /**
     * The super$ helpers give access$super a direct path to the Object implementations.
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
