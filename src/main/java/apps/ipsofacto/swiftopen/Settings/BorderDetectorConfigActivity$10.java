/*
 * Runnable that, when run, sets the rotation of the outer activity's holder.edit view back to zero
 * degrees. The constructor and run check the static $change hook first. When a patched class is
 * present, the call goes through _access$dispatch and the local body is skipped. access$super and
 * the private super$ bridges let the patched code invoke the Object methods this class inherits,
 * chosen by the hash of a name.
 */
package apps.ipsofacto.swiftopen.Settings;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class BorderDetectorConfigActivity$10 implements Runnable {
    // Instant Run hook; non-null only while a patched version of this class is loaded.
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Outer activity whose holder.edit view run resets; it is fixed for the life of this object.
     */
    public final BorderDetectorConfigActivity this$0;

    public BorderDetectorConfigActivity$10(BorderDetectorConfigActivity borderDetectorConfigActivity) {
        this.this$0 = borderDetectorConfigActivity;
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            Object[] os = (Object[]) incrementalChange._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$10;Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, borderDetectorConfigActivity, new Object[0]});
            Object[] pRP = (Object[]) os[0];
            pRP[0] = this;
            // No return follows this call, but the constructor has no further statements, so the
            // patched path simply ends here as well.
            incrementalChange._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$10;Lapps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity;[Ljava/lang/Object;)V", pRP);
        }
    }

    @Override
    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
        } else {
            // Rotation is absolute, so zero restores the unrotated view whatever angle an earlier
            // call set.
            this.this$0.holder.edit.setRotation(0.0f);
        }
    }

    public static Object access$super(BorderDetectorConfigActivity$10 o, String s, Object... os) {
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
                    // os[0] may be any Number; longValue turns it into the millisecond timeout
                    // that wait expects.
                    o.super$wait(((Number) os[0]).longValue());
                    o1 = null;
                    break;
                case 201261558:
                    o1 = o.super$getClass();
                    break;
                // hashCode and equals results are boxed so that every branch can return through
                // the single Object o1.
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
                    // The message carries the name, its hash and this class's path, so a failed
                    // lookup shows which bridge was missing.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()),
                            "apps/ipsofacto/swiftopen/Settings/BorderDetectorConfigActivity$10"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Checked exceptions from finalize, wait or clone pass out through this unchecked
            // method without being wrapped.
            throw rethrow$(undeclared$);
        }
    }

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
