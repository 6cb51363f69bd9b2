/*
 * Handles the two buttons of the dialog built in SettingsActivityMain$10, using its captured
 * checkbox, usage-or-autorotate flag and stage. The positive button turns the dialog off for good
 * only if the don't-show-again box is ticked. It then sends the user to the apps-usage or the
 * modify settings screen, with an intent that returns to SettingsActivityMain at the same stage.
 * The negative button always turns the dialog off and, when the stage is early enough, asks the
 * activity for the still-missing permissions and shows the next dialog in the chain. Both
 * callbacks defer to the static $change hook when it is set.
 */
package apps.ipsofacto.swiftopen;

import android.app.Activity;
import android.content.Intent;

import apps.ipsofacto.swiftopen.utils.Prefs;
import apps.ipsofacto.swiftopen.utils.SettingsUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class SettingsActivityMain$10$1 extends MaterialDialog.ButtonCallback {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * The dialog task that built this callback; its val$isUsage picks which preference and
     * settings screen apply, and its val$stage is the position passed back or compared below.
     */
    public final SettingsActivityMain$10 this$1;

    public SettingsActivityMain$10$1(SettingsActivityMain$10 dialogTask) {
        IncrementalChange incrementalChange = $change;
        this.this$1 = dialogTask;
        if (incrementalChange != null) {
            Object[] init$args = (Object[]) incrementalChange._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/SettingsActivityMain$10$1;Lapps/ipsofacto/swiftopen/SettingsActivityMain$10;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, dialogTask, new Object[0]});
            Object[] initBody = (Object[]) init$args[0];
            initBody[0] = this;
            incrementalChange._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/SettingsActivityMain$10$1;Lapps/ipsofacto/swiftopen/SettingsActivityMain$10;[Ljava/lang/Object;)V", initBody);
            return;
        }
    }

    public void onPositive(MaterialDialog materialDialog) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onPositive.(Lcom/afollestad/materialdialogs/MaterialDialog;)V", new Object[]{this, materialDialog});
            return;
        }
        // The checkbox is read when the button is clicked, not when the dialog was built.
        if (this$1.val$dontShowAgain.isChecked()) {
            if (this$1.val$isUsage) {
                Prefs.setShowUsageDialog(this$1.this$0.mContext, false);
            } else {
                Prefs.setShowAutorotate(this$1.this$0.mContext, false);
            }
        }
        Intent intent;
        if (this$1.val$isUsage) {
            // isUsage picks the destination: true goes to the apps-usage settings and false to the
            // modify settings, both with the same return intent.
            intent = new Intent(this$1.this$0.mContext, SettingsActivityMain.class);
            // Coming back reuses the existing SettingsActivityMain instead of stacking another.
            // The current stage is carried in the "stage" extra unchanged.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("stage", this$1.val$stage);
            // The cast requires mContext to be an Activity; the helper receives the intent to come
            // back with.
            SettingsUtils.takeToAppsUsageSettings((Activity) this$1.this$0.mContext, intent);
            return;
        }
        // Same return intent as in the usage branch, built again here because that branch returns
        // early.
        intent = new Intent(this$1.this$0.mContext, SettingsActivityMain.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("stage", this$1.val$stage);
        SettingsUtils.takeToModify((Activity) this$1.this$0.mContext, intent);
    }

    public void onNegative(MaterialDialog materialDialog) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onNegative.(Lcom/afollestad/materialdialogs/MaterialDialog;)V", new Object[]{this, materialDialog});
            return;
        }
        boolean[] missingPermissions;
        // Unlike onPositive, the preference is turned off whether or not the box is ticked.
        if (this$1.val$isUsage) {
            Prefs.setShowUsageDialog(this$1.this$0.mContext, false);
        } else {
            Prefs.setShowAutorotate(this$1.this$0.mContext, false);
        }
        // The stage limits differ by kind: autorotate continues for stage 2 or below and resumes
        // the chain at 2, while usage continues only below 2 and resumes at 1. For example, usage
        // at stage 1 calls showNextPermissionDialog with 1, usage at stage 2 shows nothing more,
        // and autorotate at stage 2 calls it with 2.
        if (!this$1.val$isUsage) {
            if (this$1.val$stage <= 2) {
                // Missing permissions are recomputed at click time rather than taken from when the
                // dialog was built.
                missingPermissions = SettingsActivityMain.findMissingPermissions(this$1.this$0);
                SettingsActivityMain.showNextPermissionDialog(this$1.this$0, 2, missingPermissions);
            }
        } else if (this$1.val$stage < 2) {
            missingPermissions = SettingsActivityMain.findMissingPermissions(this$1.this$0);
            SettingsActivityMain.showNextPermissionDialog(this$1.this$0, 1, missingPermissions);
        }
    }

    /**
     * Besides Object's methods, this table also reaches ButtonCallback's own onPositive,
     * onNegative, onNeutral and onAny, casting os[0] to MaterialDialog for each.
     */
    public static Object access$super(SettingsActivityMain$10$1 o, String s, Object... os) {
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
                case 1403628309: {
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
                case 1814730534: {
                    boolean equals = o.super$equals(os[0]);
                    o1 = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    o1 = o.super$clone();
                    break;
                // Keys not in the table raise InstantReloadException with the key, its hash and
                // this class name.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/SettingsActivityMain$10$1"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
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

    /**
     * Calls ButtonCallback's version, bypassing the override above.
     */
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
