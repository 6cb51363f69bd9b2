/*
 * Button handlers for the accessibility-permission dialog that SettingsActivityMain$3$4 builds.
 * The negative and positive handlers both read the "do not show again" checkbox at click time. If
 * it is ticked, each stores false for the accessibility-dialog preference through the activity's
 * mContext. Only the positive handler then passes the activity to
 * SettingsUtils.takeToAccessibilitySettings. A non-null $change sends every method to the reload
 * runtime, and access$super gives that runtime the ButtonCallback and Object super methods.
 */
package apps.ipsofacto.swiftopen;

import android.app.Activity;
import android.widget.CheckBox;

import apps.ipsofacto.swiftopen.utils.Prefs;
import apps.ipsofacto.swiftopen.utils.SettingsUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class SettingsActivityMain$3$4$1
        extends MaterialDialog.ButtonCallback {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Path back to the activity: this$2 is the runnable that built the dialog, its this$1 is that
     * runnable's owner, and that owner's this$0 is the activity.
     */
    public final SettingsActivityMain$3$4 this$2;

    public SettingsActivityMain$3$4$1(SettingsActivityMain$3$4 runnable, CheckBox checkBox) {
        IncrementalChange incrementalChange = $change;
        this.this$2 = runnable;
        // The field is final yet declared below the constructor; Java still requires this single
        // assignment here.
        this.val$doNotShowAgainCB = checkBox;
        if (incrementalChange != null) {
            Object[] args = (Object[]) incrementalChange._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/SettingsActivityMain$3$4$1;Lapps/ipsofacto/swiftopen/SettingsActivityMain$3$4;Landroid/widget/CheckBox;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, runnable, checkBox, new Object[0]});
            Object[] bodyArgs = (Object[]) args[0];
            bodyArgs[0] = this;
            incrementalChange._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/SettingsActivityMain$3$4$1;Lapps/ipsofacto/swiftopen/SettingsActivityMain$3$4;Landroid/widget/CheckBox;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    /**
     * Checkbox from the dialog's custom view, kept by reference so its state is read when a button
     * is pressed, not when the dialog is built.
     */
    public final CheckBox val$doNotShowAgainCB;

    @Override
    public void onNegative(MaterialDialog materialDialog) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onNegative.(Lcom/afollestad/materialdialogs/MaterialDialog;)V", new Object[]{this, materialDialog});
            return;
        }
        // An unticked box leaves the preference untouched, so the dialog may be shown again later.
        if (this.val$doNotShowAgainCB.isChecked()) {
            Prefs.setShowAccessibilityDialog(this.this$2.this$1.this$0.mContext, false);
        }
    }

    @Override
    public void onPositive(MaterialDialog materialDialog) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onPositive.(Lcom/afollestad/materialdialogs/MaterialDialog;)V", new Object[]{this, materialDialog});
            return;
        }
        // Same preference step as onNegative, done before the navigation below, so the choice is
        // stored first.
        if (this.val$doNotShowAgainCB.isChecked()) {
            Prefs.setShowAccessibilityDialog(this.this$2.this$1.this$0.mContext, false);
        }
        // mContext is cast to Activity here, and null is passed as the second argument just as
        // written.
        SettingsUtils.takeToAccessibilitySettings((Activity) this.this$2.this$1.this$0.mContext, null);
    }

    // Lets the reload runtime reach superclass methods by the hash of their signature.
    public static Object access$super(SettingsActivityMain$3$4$1 o, String s, Object... os) {
        try {
            Object o1;
            // Besides Object's methods, these cases reach ButtonCallback's onPositive, onNegative,
            // onNeutral and onAny. Each is given the dialog from os[0] and yields null.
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
                case -901301530:
                    o.super$onPositive((MaterialDialog) os[0]);
                    o1 = null;
                    break;
                case 201261558:
                    o1 = o.super$getClass();
                    break;
                case 1285479985:
                    o.super$onAny((MaterialDialog) os[0]);
                    o1 = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = o.super$hashCode();
                        o1 = new Integer(hashCode);
                        break;
                    }
                case 1485763318:
                    o.super$onNeutral((MaterialDialog) os[0]);
                    o1 = null;
                    break;
                case 1526052650:
                    o.super$onNegative((MaterialDialog) os[0]);
                    o1 = null;
                    break;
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
                    // An unknown name fails with the name, its hash and this class in the message.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/SettingsActivityMain$3$4$1"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Checked exceptions from the super calls leave through rethrow$ without being
            // wrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast lets any Throwable escape undeclared; the method always throws, and the
     * return type only allows throw rethrow$(...).
     */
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

    private void super$onPositive(MaterialDialog p0) {
        super.onPositive(p0);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$onAny(MaterialDialog p0) {
        super.onAny(p0);
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private void super$onNeutral(MaterialDialog p0) {
        super.onNeutral(p0);
    }

    private void super$onNegative(MaterialDialog p0) {
        super.onNegative(p0);
    }

    private boolean super$equals(Object p0) {
        return super.equals(p0);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
