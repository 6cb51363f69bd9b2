/*
 * Button callback for the help dialog built in SettingsActivityMain$3$1: when the positive button
 * is pressed with the dialog's checkbox ticked, it stores false through
 * Prefs.setShowSettingsLongclick for the activity's context. It keeps the checkbox passed in at
 * construction and reaches the activity through this$2.this$1.this$0. The negative, neutral and
 * any-button events fall through to MaterialDialog.ButtonCallback's own handlers, which
 * access$super also exposes to reloaded code. As in the other classes, a non-null $change takes
 * over both the constructor and onPositive.
 */
package apps.ipsofacto.swiftopen;

import android.widget.CheckBox;

import apps.ipsofacto.swiftopen.utils.Prefs;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class SettingsActivityMain$3$1$1 extends MaterialDialog.ButtonCallback {
   /**
    * When non-null, the constructor and onPositive forward to this object instead of running
    * locally.
    */
   public static transient volatile IncrementalChange $change;
   public static final long serialVersionUID = 0L;
   /**
    * Creating runnable; its this$1.this$0 chain leads to the activity.
    */
   public final SettingsActivityMain$3$1 this$2;
   /**
    * Checkbox inside the dialog's custom view; it is read only when the positive button fires, so
    * its state at that moment decides.
    */
   public final CheckBox val$doNotShowAgainCB;

   public SettingsActivityMain$3$1$1(SettingsActivityMain$3$1 this$2, CheckBox box) {
      IncrementalChange change = $change;
      this.this$2 = this$2;
      this.val$doNotShowAgainCB = box;
      if (change != null) {
         // The inner array in initArgs[0] has slot 0 set to this before init$body runs, so the
         // body sees the new instance with both fields already assigned.
         Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/SettingsActivityMain$3$1$1;Lapps/ipsofacto/swiftopen/SettingsActivityMain$3$1;Landroid/widget/CheckBox;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, this$2, box, new Object[0]});
         Object[] bodyArgs = (Object[]) initArgs[0];
         bodyArgs[0] = this;
         change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/SettingsActivityMain$3$1$1;Lapps/ipsofacto/swiftopen/SettingsActivityMain$3$1;Landroid/widget/CheckBox;[Ljava/lang/Object;)V", bodyArgs);
      }
   }

   @Override
   public void onPositive(MaterialDialog materialDialog) {
      IncrementalChange change = $change;
      if (change != null) {
         change._access$dispatch("onPositive.(Lcom/afollestad/materialdialogs/MaterialDialog;)V", new Object[]{this, materialDialog});
      } else {
         // An unticked box writes nothing, so the stored value stays as it was; the only value
         // this callback ever writes is false.
         if (this.val$doNotShowAgainCB.isChecked()) {
            // The chain goes from this callback to SettingsActivityMain$3$1, then
            // SettingsActivityMain$3, then the activity, whose mContext is used for the write.
            Prefs.setShowSettingsLongclick(this.this$2.this$1.this$0.mContext, false);
         }

      }
   }

   // Constructor picked by Instant Run when the class is reloaded.
   SettingsActivityMain$3$1$1(Object[] os, InstantReloadException e) {
      String s = (String) os[1];
      // The hash of the signature in os[1] picks the case: one restores the creating runnable from
      // os[2] and the checkbox from os[3], the other sets both fields to null, and any other
      // string throws.
      switch (s.hashCode()) {
         case -657458000:
            this.this$2 = (SettingsActivityMain$3$1) os[2];
            this.val$doNotShowAgainCB = (CheckBox) os[3];
            break;
         case 390639654:
            this.this$2 = null;
            this.val$doNotShowAgainCB = null;
            break;
         default:
            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                    s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/SettingsActivityMain$3$1$1"));
      }
   }

   // Gives reloaded code access to the superclass implementations.
   public static Object access$super(SettingsActivityMain$3$1$1 o, String s, Object... os) {
      try {
         Object result;
         // Besides Object's methods, this switch also covers the four ButtonCallback handlers
         // onPositive, onNegative, onNeutral and onAny, each taking the dialog from os[0] and
         // returning null.
         switch (s.hashCode()) {
            case -2128160755:
               result = o.super$toString();
               break;
            case -1554832987:
               o.super$finalize();
               result = null;
               break;
            case -1021472056:
               o.super$wait(((Number) os[0]).longValue());
               result = null;
               break;
            case -901301530:
               o.super$onPositive((MaterialDialog) os[0]);
               result = null;
               break;
            case 201261558:
               result = o.super$getClass();
               break;
            case 1285479985:
               o.super$onAny((MaterialDialog) os[0]);
               result = null;
               break;
            case 1403628309: {
               int hashCode = o.super$hashCode();
               result = new Integer(hashCode);
               break;
            }
            case 1485763318:
               o.super$onNeutral((MaterialDialog) os[0]);
               result = null;
               break;
            case 1526052650:
               o.super$onNegative((MaterialDialog) os[0]);
               result = null;
               break;
            case 1814730534: {
               boolean equals = o.super$equals(os[0]);
               result = new Boolean(equals);
               break;
            }
            case 2025021518:
               result = o.super$clone();
               break;
            default:
               throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                       s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/SettingsActivityMain$3$1$1"));
         }
         return result;
      } catch (Throwable undeclared$) {
         // Any throwable, checked or not, is passed on unchanged by rethrow$.
         throw rethrow$(undeclared$);
      }
   }

   /**
    * The unchecked cast to erased T lets checked exceptions out without a throws clause; the
    * declared RuntimeException return only lets the caller write throw.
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

   /**
    * Runs ButtonCallback's own positive handling, which onPositive above replaces, so replacement
    * code can still reach it.
    */
   private void super$onPositive(MaterialDialog p0) {
      super.onPositive(p0);
   }

   private Class super$getClass() {
      return super.getClass();
   }

   /**
    * Calls ButtonCallback's own handlers directly; this class does not override onAny, onNeutral
    * or onNegative.
    */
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
