/*
 * Runs a task that copies the activity's length, pos and side into detectorData and then saves the
 * detector's location to the database. The values are read from the activity when run executes, so
 * the saved placement is whatever the activity holds at that moment. The setters run before the
 * database call so the record passed in already carries the new values. When a patch is installed
 * in $change, it replaces the constructor body and run. access$super and the super$ helpers let
 * that patch reach the inherited Object methods.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.util.Log;

import apps.ipsofacto.swiftopen.Database.BorderDetectorsDBAccess;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class BorderDetectorConfigActivity$7 implements Runnable {
    public static transient volatile IncrementalChange $change;
    public static final long  serialVersionUID = 0L;
    /**
     * Owning screen; it supplies length, pos, side, detectorData and mContext when run executes.
     */
    public final BorderDetectorConfigActivity activity;

    public BorderDetectorConfigActivity$7(final BorderDetectorConfigActivity activity) {
        IncrementalChange incrementalChange= $change;
        this.activity=activity;
        // Instant Run hook: lets a hot-swapped patch run its own constructor body
        if (incrementalChange!=null){
            // The patch's init$args result holds the locals in its first slot; slot 0 receives
            // this before init$body runs.
            Object[] objArr = (Object[]) incrementalChange._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$7;Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null,activity,new Object[0]});
            Object[] locals = (Object[]) objArr[0];
            locals[0] = this;
            incrementalChange._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$7;Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity;[Ljava/lang/Object;)V", locals);
        }
    }

    @Override
    public void run() {
        IncrementalChange incrementalChange= $change;
        if (incrementalChange!=null){
            // A patch replaces run entirely: no fields are copied and nothing is written.
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
            return;
        }
        // All three setters must come before updateDetectorLocation. Moving them after the call
        // would store the record's previous values.
        activity.detectorData.setLength(activity.length);
        activity.detectorData.setPosition(activity.pos);
        activity.detectorData.setSide(activity.side);
        // Reads side back from detectorData, so the debug log shows the value that is about to be
        // written.
        Log.d("ausefa", "saving, side:" + activity.detectorData.getSide());
        // A new accessor is built on each run from the activity's mContext.
        BorderDetectorsDBAccess db = new BorderDetectorsDBAccess(activity.mContext);
        // Writes through updateDetectorLocation, not the updateBorderDetector call used by
        // BorderDetectorConfigActivity$4.
        db.updateDetectorLocation(activity.detectorData);
    }

    public static Object access$super(BorderDetectorConfigActivity$7 instance, String methodSignature, Object... args) {
        try {
            Object result;
            // The hashCode of the signature string chooses the inherited Object method; an
            // unmatched hash throws InstantReloadException.
            switch (methodSignature.hashCode()){
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // The boxed timeout in args[0] is read as a long.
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodSignature, Integer.valueOf(methodSignature.hashCode()), "apps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$7"));
            }
            return result;
        } catch (Throwable thrown) {
            // Failures leave as the original Throwable, not wrapped.
            throw rethrow$(thrown);
        }
    }

    /**
     * Because T is erased, this throws a checked exception without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Forwarders to the inherited Object methods, used only from access$super.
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
