/*
 * Opens the app usage settings when a preference is clicked, giving SettingsUtils the fragment's
 * activity together with an Intent aimed at AdvancedSettingsActivity with FLAG_ACTIVITY_CLEAR_TOP
 * set. The static $change hook decides the path of the constructor and onPreferenceClick. When it
 * is null, the local body runs; otherwise they forward their arguments, led by this, to
 * _access$dispatch. The package-private constructor and access$super are entry points for that
 * hook, and rethrow$ carries any failure out of access$super as thrown.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.preference.Preference;

import apps.ipsofacto.swiftopen.utils.SettingsUtils;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class AdvancedSettingsActivity$AdvancedSettings$2 implements Preference.OnPreferenceClickListener {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Supplies the activity used both as the Intent's context and as the first argument to
     * SettingsUtils.
     */
    public final AdvancedSettingsActivity.AdvancedSettings this$0;

    // Constructor used by swapped-in code; args[1] names the constructor to run.
    AdvancedSettingsActivity$AdvancedSettings$2(Object[] args, InstantReloadException instantReloadException) {
        String name = (String) args[1];
        // Matches args[1] by hash code: one case stores null in this$0, the other the fragment
        // from args[2]; any other name throws InstantReloadException naming it.
        switch (name.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                break;
            case -1658582850:
                this.this$0 = (AdvancedSettingsActivity.AdvancedSettings) args[2];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "apps/ipsofacto/swiftopen/Settings/AdvancedSettingsActivity$AdvancedSettings$2"));
        }
    }

    public AdvancedSettingsActivity$AdvancedSettings$2(AdvancedSettingsActivity.AdvancedSettings advancedSettings) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = advancedSettings;
        if (incrementalChange != null) {
            // The init$args dispatch receives null for this, since the object is not ready;
            // element 0 of its result becomes the body call's arguments after slot 0 is replaced
            // with this.
            Object[] args = (Object[]) incrementalChange._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/AdvancedSettingsActivity$AdvancedSettings$2;Lapps/ipsofacto/swiftopen/Settings/AdvancedSettingsActivity$AdvancedSettings;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, advancedSettings, new Object[0]});
            Object[] bodyArgs = (Object[]) args[0];
            bodyArgs[0] = this;
            incrementalChange._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/AdvancedSettingsActivity$AdvancedSettings$2;Lapps/ipsofacto/swiftopen/Settings/AdvancedSettingsActivity$AdvancedSettings;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    /**
     * TargetApi only silences lint about the API level; it adds no runtime version check to this
     * method.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean onPreferenceClick(Preference preference) {
        // Left true on the local path, so the preference reports the click as handled.
        boolean handled = true;
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            handled = ((Boolean) incrementalChange._access$dispatch("onPreferenceClick.(Landroid/preference/Preference;)Z", new Object[]{this, preference})).booleanValue();
        } else {
            // The Intent names AdvancedSettingsActivity as its target, with the fragment's
            // activity as context.
            Intent intent = new Intent(this.this$0.getActivity(), AdvancedSettingsActivity.class);
            // If this screen is already in the task, the activities above it are cleared when it
            // is started, so no second copy is stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // takeToAppsUsageSettings receives both the activity and the prepared Intent; setFlags
            // above replaced any flags, so CLEAR_TOP is the only one set.
            SettingsUtils.takeToAppsUsageSettings(this.this$0.getActivity(), intent);
        }
        return handled;
    }

    // Lets swapped-in code reach the methods inherited from Object.
    public static Object access$super(AdvancedSettingsActivity$AdvancedSettings$2 instance, String name, Object... args) {
        try {
            Object result;
            // Each hash maps to one Object method; the result is boxed where primitive and null
            // where void, and an unknown name throws.
            switch (name.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 1403628309:
                    {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "apps/ipsofacto/swiftopen/Settings/AdvancedSettingsActivity$AdvancedSettings$2"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // rethrow$ always throws, so the throw here only tells the compiler the path ends.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
