/*
 * Receives checked changes from a compound button and answers each one by starting a new thread
 * that runs SettingsActivityMain$1$1 with the new state, so the launcher start or stop does not
 * run on the calling thread. The owning SettingsActivityMain is kept so that worker can reach its
 * mContext. The constructor and onCheckedChanged defer to the static $change hook when it is set.
 */
package apps.ipsofacto.swiftopen;

import android.widget.CompoundButton;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class SettingsActivityMain$1 implements CompoundButton.OnCheckedChangeListener {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Owning activity; the worker reaches its mContext through this field.
     */
    public final SettingsActivityMain this$0;

    public SettingsActivityMain$1(SettingsActivityMain settingsActivityMain) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = settingsActivityMain;
        if (incrementalChange != null) {
            Object[] init$args = (Object[]) incrementalChange._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/SettingsActivityMain$1;Lapps/ipsofacto/swiftopen/SettingsActivityMain;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, settingsActivityMain, new Object[0]});
            Object[] initBody = (Object[]) init$args[0];
            initBody[0] = this;
            incrementalChange._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/SettingsActivityMain$1;Lapps/ipsofacto/swiftopen/SettingsActivityMain;[Ljava/lang/Object;)V", initBody);
            return;
        }
    }

    /**
     * Returns at once without waiting for the thread; the new checked state is passed by value
     * into the worker.
     */
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // The boxed isChecked is forwarded together with this, and the body below is skipped.
            incrementalChange._access$dispatch("onCheckedChanged.(Landroid/widget/CompoundButton;Z)V", new Object[]{this, compoundButton, new Boolean(isChecked)});
            return;
        }
        new Thread(new SettingsActivityMain$1$1(this, isChecked)).start();
    }

    /**
     * Same dispatch table as the worker's: keys are matched on s.hashCode(), and a matching case
     * calls the super$ helper with os cast to the type it needs.
     */
    public static Object access$super(SettingsActivityMain$1 o, String s, Object... os) {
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
                    // os[0] may be any Number; longValue() turns it into the millisecond timeout
                    // that wait takes.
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
                            s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/SettingsActivityMain$1"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Checked exceptions from finalize, wait or clone pass out unchanged, since rethrow$
            // throws without wrapping.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls Object's own version, skipping any override in this class.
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
