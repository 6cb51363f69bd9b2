/*
 * Shows a dialog when run: a MaterialDialog with the captured title, custom layout and button
 * labels, which cannot be cancelled and whose button clicks go to SettingsActivityMain$10$1. The
 * fields are captured once in the constructor. The dialog itself reads only the title, layout and
 * labels, while the callback reads back the checkbox, isUsage and stage through its reference to
 * this object. Both the constructor and run defer to the static $change hook when it is set.
 */
package apps.ipsofacto.swiftopen;

import android.view.View;
import android.widget.CheckBox;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class SettingsActivityMain$10 implements Runnable {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    public final SettingsActivityMain this$0;
    /**
     * String resource id for the dialog title; val$negative and val$positive are likewise resource
     * ids for the button labels.
     */
    public final int val$title;
    /**
     * Custom view shown as the dialog body, passed as is.
     */
    public final View val$dialogLayout;
    public final int val$negative;
    public final int val$positive;
    /**
     * Read by the callback when a button is pressed, to decide whether the positive button should
     * turn the dialog off for good.
     */
    public final CheckBox val$dontShowAgain;
    public final boolean val$isUsage;
    /**
     * Stage that the callback puts into the return intent and compares with 2 after the negative
     * button.
     */
    public final int val$stage;

    public SettingsActivityMain$10(SettingsActivityMain settingsActivityMain, int title, View dialogLayout, int negative, int positive, CheckBox dontShowAgain, boolean isUsage, int stage) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = settingsActivityMain;
        this.val$title = title;
        this.val$dialogLayout = dialogLayout;
        this.val$negative = negative;
        this.val$positive = positive;
        this.val$dontShowAgain = dontShowAgain;
        this.val$isUsage = isUsage;
        this.val$stage = stage;
        if (incrementalChange != null) {
            // The arguments are boxed in declaration order after a null slot for the instance; the
            // hook's init$args returns an array whose first element becomes the argument list for
            // init$body, with this put in slot 0.
            Object[] init$args = (Object[]) incrementalChange._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/SettingsActivityMain$10;Lapps/ipsofacto/swiftopen/SettingsActivityMain;ILandroid/view/View;IILandroid/widget/CheckBox;ZI[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, settingsActivityMain, new Integer(title), dialogLayout, new Integer(negative), new Integer(positive), dontShowAgain, new Boolean(isUsage), new Integer(stage), new Object[0]});
            Object[] initBody = (Object[]) init$args[0];
            initBody[0] = this;
            incrementalChange._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/SettingsActivityMain$10;Lapps/ipsofacto/swiftopen/SettingsActivityMain;ILandroid/view/View;IILandroid/widget/CheckBox;ZI[Ljava/lang/Object;)V", initBody);
            return;
        }
    }

    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
        } else {
            // customView(..., false) does not wrap the layout in a scroll view, and
            // cancelable(false) keeps the back key and outside touches from closing the dialog, so
            // the user closes it with the positive or negative button.
            new MaterialDialog.Builder(this$0.mContext).title(this.val$title).customView(this.val$dialogLayout, false).negativeText(this.val$negative).positiveText(this.val$positive).cancelable(false).callback(new SettingsActivityMain$10$1(this)).build().show();
        }
    }

    /**
     * Reaches only Object's methods on o; keys are matched on s.hashCode(), and an unknown key
     * raises InstantReloadException.
     */
    public static Object access$super(SettingsActivityMain$10 o, String s, Object... os) {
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
                case 1403628309: {
                    int hashCode = o.super$hashCode();
                    o1 = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = o.super$equals(os[0]);
                    o1 = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    o1 = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/SettingsActivityMain$10"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Throws the original throwable unwrapped; the RuntimeException return type only lets
        // callers write throw rethrow$(...).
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
