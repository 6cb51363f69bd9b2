/*
 * Click listener for the main settings list, mapping the tapped row's position to the screen it
 * opens. Rows 0 to 4 open the grid, border detector, tablet mode, appearance and advanced
 * settings. Any other position takes the default branch and opens the about screen. The chosen
 * Intent is started from the activity held in this$0. A non-null $change sends the click to the
 * reload runtime instead, and access$super lets that runtime call Object's methods on this
 * listener.
 */
package apps.ipsofacto.swiftopen;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import apps.ipsofacto.swiftopen.Settings.AboutSettingsActivity;
import apps.ipsofacto.swiftopen.Settings.AdvancedSettingsActivity;
import apps.ipsofacto.swiftopen.Settings.AppearanceSettingsActivity;
import apps.ipsofacto.swiftopen.Settings.BorderDetectorGeneralActivity;
import apps.ipsofacto.swiftopen.Settings.GridsConfigTabsActivity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class SettingsActivityMain$4
        implements AdapterView.OnItemClickListener {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Activity used both as the Intent's context and to start the chosen screen.
     */
    public final SettingsActivityMain this$0;

    public SettingsActivityMain$4(SettingsActivityMain settingsActivityMain) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = settingsActivityMain;
        if (incrementalChange != null) {
            Object[] args = (Object[]) incrementalChange._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/SettingsActivityMain$4;Lapps/ipsofacto/swiftopen/SettingsActivityMain;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, settingsActivityMain, new Object[0]});
            Object[] bodyArgs = (Object[]) args[0];
            bodyArgs[0] = this;
            incrementalChange._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/SettingsActivityMain$4;Lapps/ipsofacto/swiftopen/SettingsActivityMain;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        IncrementalChange incrementalChange = $change;
        Intent intent;
        if (incrementalChange != null) {
            // position and id are boxed into Integer and Long so they fit the Object array the
            // patch receives.
            incrementalChange._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", new Object[]{this, adapterView, view, new Integer(position), new Long(id)});
            return;
        }
        // Cases follow the row order of the list, so moving a row means changing its case here.
        // Example: position 3 gives AppearanceSettingsActivity; position 5 or -1 matches no case
        // and gives AboutSettingsActivity.
        switch (position) {
            // Listed first, default still runs only when no case matches. Every branch assigns
            // intent, so it is always set at startActivity.
            default: {
                intent = new Intent(this.this$0, AboutSettingsActivity.class);
                break;
            }
            case 0: {
                intent = new Intent(this.this$0, GridsConfigTabsActivity.class);
                break;
            }
            case 1: {
                intent = new Intent(this.this$0, BorderDetectorGeneralActivity.class);
                break;
            }
            case 2: {
                intent = new Intent(this.this$0, TabletModeConfigActivity.class);
                break;
            }
            case 3: {
                intent = new Intent(this.this$0, AppearanceSettingsActivity.class);
                break;
            }
            // The last case has no break but ends the switch, so control goes straight to
            // startActivity.
            case 4: {
                intent = new Intent(this.this$0, AdvancedSettingsActivity.class);
            }
        }
        // Started from the activity with no extra flags, so the new screen opens in the same task,
        // above the settings list.
        this.this$0.startActivity(intent);
    }

    // Lets the reload runtime reach superclass methods by the hash of their signature.
    public static Object access$super(SettingsActivityMain$4 o, String s, Object... os) {
        try {
            Object o1;
            // Each case matches a requested name's hash and calls the matching super$ helper;
            // results are boxed, or null for void calls.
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
                    // An unknown name fails with the name, its hash and this class in the message.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/SettingsActivityMain$4"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Any throwable is rethrown as is, checked or not.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause; the method
     * always throws.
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

    /**
     * The class does not implement Cloneable, so Object.clone throws CloneNotSupportedException,
     * which reaches the caller through rethrow$.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
