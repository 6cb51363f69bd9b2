/*
 * Runs a task that sets the rotation of the edit view inside the activity's holder back to 0. The
 * activity is captured at construction, but holder and its edit view are looked up only when run
 * executes, so both must exist by then. Because run changes a view, it belongs on the thread that
 * owns that view. When a patch is present in $change, it replaces the constructor body and run.
 * access$super and the super$ helpers let that patch reach the inherited Object methods.
 */
package apps.ipsofacto.swiftopen.Settings;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class BorderDetectorConfigActivity$5 implements Runnable {
    public static transient volatile IncrementalChange $change;
    public static final long  serialVersionUID = 0L;
    /**
     * Owning screen; run follows it to holder.edit each time it executes.
     */
    public final BorderDetectorConfigActivity activity;

    public BorderDetectorConfigActivity$5(final BorderDetectorConfigActivity activity) {
        IncrementalChange incrementalChange= $change;
        this.activity=activity;
        // Instant Run hook: lets a hot-swapped patch run its own constructor body
        if (incrementalChange!=null){
            // The patch returns the locals in the first slot of its init$args result; this goes
            // into slot 0 before init$body runs.
            Object[] objArr = (Object[]) incrementalChange._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$5;Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null,activity,new Object[0]});
            Object[] locals = (Object[]) objArr[0];
            locals[0] = this;
            incrementalChange._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$5;Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity;[Ljava/lang/Object;)V", locals);
        }
    }

    @Override
    public void run() {
        IncrementalChange incrementalChange= $change;
        if (incrementalChange!=null){
            // With a patch installed, run does only the dispatch and leaves the view untouched.
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
            return;
        }
        // setRotation takes an absolute angle in degrees, so 0 restores the unrotated state
        // whatever angle was set before.
        activity.holder.edit.setRotation(0);
    }

    public static Object access$super(BorderDetectorConfigActivity$5 instance, String methodSignature, Object... args) {
        try {
            Object result;
            // The hashCode of the signature string selects the inherited Object method; an unknown
            // hash throws InstantReloadException.
            switch (methodSignature.hashCode()){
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
                    result = new Integer(instance.super$hashCode());
                    break;
                case 1814730534:
                    result = new Boolean(instance.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodSignature, Integer.valueOf(methodSignature.hashCode()), "apps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$5"));
            }
            return result;
        } catch (Throwable thrown) {
            // Passes the original Throwable on unchanged.
            throw rethrow$(thrown);
        }
    }

    /**
     * Erasure of T lets a checked exception be thrown here without a throws clause on the caller.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Forwarders to the inherited Object methods, reached only through access$super.
     */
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
