/*
 * Runs a task that writes the owning activity's detectorData record to the database through a new
 * BorderDetectorsDBAccess built on the activity's mContext. The activity reference is captured at
 * construction, but detectorData is read when run executes, so edits made before then are
 * included. When a patch is installed in $change, it replaces both the constructor body and run.
 * access$super and the super$ helpers expose this instance's inherited Object methods to that
 * patch.
 */
package apps.ipsofacto.swiftopen.Settings;

import apps.ipsofacto.swiftopen.Database.BorderDetectorsDBAccess;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class BorderDetectorConfigActivity$4 implements Runnable {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Owning screen; its mContext and detectorData are read afresh on every run.
     */
    public final BorderDetectorConfigActivity activity ;
    public BorderDetectorConfigActivity$4(final BorderDetectorConfigActivity activity ) {
            IncrementalChange incrementalChange= $change;
            this.activity=activity;
            // Instant Run hook: lets a hot-swapped patch run its own constructor body
            if (incrementalChange!=null){
                // The patch's init$args result carries the locals array in its first slot; this is
                // placed in slot 0 before init$body runs.
                Object[] objArr = (Object[]) incrementalChange._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$4;Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null,activity,new Object[0]});
                Object[] locals = (Object[]) objArr[0];
                locals[0] = this;
                incrementalChange._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$4;Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity;[Ljava/lang/Object;)V", locals);
            }
        }

    @Override
    public void run() {
        IncrementalChange incrementalChange= $change;
        if (incrementalChange!=null){
            // A patch replaces run completely, and the database update below is then skipped.
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
            return;
        }
        // A fresh accessor is built on each run; nothing is kept between runs.
        BorderDetectorsDBAccess db = new BorderDetectorsDBAccess(activity.mContext);
        // The record is written in whatever state it holds at this moment; this task sets none of
        // its fields itself.
        db.updateBorderDetector(activity.detectorData);
    }

    public static Object access$super(BorderDetectorConfigActivity$4 instance, String methodSignature, Object... args) {
        try {
            Object result;
            // The signature string's hashCode picks which inherited Object method to call. An
            // unmatched hash ends in InstantReloadException.
            switch (methodSignature.hashCode()){
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // The wait timeout comes boxed in args[0] and is read as a long.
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodSignature, Integer.valueOf(methodSignature.hashCode()), "apps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$4"));
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows the original Throwable, checked or not, without wrapping it.
            throw rethrow$(thrown);
        }
    }

    /**
     * The unchecked cast to an erased T lets a checked exception leave without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Forwarders to the inherited Object methods, called only from access$super.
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
