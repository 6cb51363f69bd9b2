/*
 * Runnable that builds and shows the dialog asking the user to grant the accessibility permission.
 * It inflates a layout holding a message view and a "do not show" checkbox, sets the message and
 * unticks the box. It then wires a SettingsActivityMain$3$4$1 callback that gets both this
 * runnable and the checkbox, so the button handlers can reach the activity and read the box.
 * Inflation and the dialog both go through the activity at this$1.this$0. Android expects them on
 * that activity's main thread.
 */
package apps.ipsofacto.swiftopen;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class SettingsActivityMain$3$4
        implements Runnable {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Owner object through which run() reaches the activity as this$1.this$0.
     */
    public final SettingsActivityMain$3 this$1;

    public SettingsActivityMain$3$4(SettingsActivityMain$3 settingsActivityMain$3) {
        IncrementalChange incrementalChange = $change;
        this.this$1 = settingsActivityMain$3;
        if (incrementalChange != null) {
            Object[] args = (Object[]) incrementalChange._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/SettingsActivityMain$3$4;Lapps/ipsofacto/swiftopen/SettingsActivityMain$3;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, settingsActivityMain$3, new Object[0]});
            Object[] bodyArgs = (Object[]) args[0];
            bodyArgs[0] = this;
            incrementalChange._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/SettingsActivityMain$3$4;Lapps/ipsofacto/swiftopen/SettingsActivityMain$3;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    @Override
    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
            return;
        }
        // Inflated with a null root, so the layout is not attached to any parent; the dialog hosts
        // it through customView below.
        View view = this.this$1.this$0.getLayoutInflater().inflate(R.layout.do_not_show_dialog, null);
        CheckBox checkBox = view.findViewById(R.id.do_not_show_checkbox);
        TextView contentTextView = view.findViewById(R.id.content_tv);
        // The message comes from a string resource set in code, not from the layout itself.
        contentTextView.setText(R.string.permissions_accessibility_message);
        // Unticked every time a dialog is built, so the preference is only turned off after an
        // explicit tick.
        checkBox.setChecked(false);
        // The title and positive label come from the permission strings; mContext, not this
        // runnable, is the dialog's context.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this.this$1.this$0.mContext).title(R.string.permissions_accessibility).positiveText(R.string.permission_first_positive_button);
        // The negative label reuses the usage dialog's string. In this library, customView with
        // false adds the view without a scroll wrapper. A new callback is made per dialog, so each
        // dialog reads its own checkbox. build() then show() display it at once.
        builder.negativeText(R.string.usage_dialog_negative_button).customView(view, false).callback(new SettingsActivityMain$3$4$1(this, checkBox)).build().show();
    }

    // Lets the reload runtime reach superclass methods by the hash of their signature.
    public static Object access$super(SettingsActivityMain$3$4 o, String s, Object... os) {
        try {
            Object o1;
            // Each case matches a requested name's hash and calls the matching super$ helper; void
            // calls yield null and primitives are boxed.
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
                            s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/SettingsActivityMain$3$4"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Checked exceptions pass through rethrow$ unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause; the
     * method never returns normally.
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
