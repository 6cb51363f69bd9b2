/*
 * Runnable that builds and shows a help dialog on the activity. It inflates the do_not_show_dialog
 * layout, sets its text view to the first-long-click help string and ticks the do-not-show
 * checkbox in advance. It then shows a MaterialDialog with that layout as its custom view and
 * SettingsActivityMain$3$1$1 as its button callback, built around the same checkbox. Because the
 * box starts ticked, pressing the positive button without touching it makes the callback store
 * false.
 */
package apps.ipsofacto.swiftopen;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class SettingsActivityMain$3$1 implements Runnable {
   /**
    * When non-null, the constructor and run forward to this object instead of running locally.
    */
   public static transient volatile IncrementalChange $change;
   public static final long serialVersionUID = 0L;
   /**
    * Enclosing runnable; this$1.this$0 is the activity that supplies the inflater and the context.
    */
   public final SettingsActivityMain$3 this$1;

   public SettingsActivityMain$3$1(SettingsActivityMain$3 this$1) {
      IncrementalChange change = $change;
      this.this$1 = this$1;
      if (change != null) {
         // initArgs[0] carries the arguments for init$body, and slot 0 is set to this so the body
         // runs on the new instance.
         Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/SettingsActivityMain$3$1;Lapps/ipsofacto/swiftopen/SettingsActivityMain$3;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, this$1, new Object[0]});
         Object[] bodyArgs = (Object[]) initArgs[0];
         bodyArgs[0] = this;
         change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/SettingsActivityMain$3$1;Lapps/ipsofacto/swiftopen/SettingsActivityMain$3;[Ljava/lang/Object;)V", bodyArgs);
      }
   }

   @Override
   public void run() {
      IncrementalChange change = $change;
      if (change != null) {
         change._access$dispatch("run.()V", new Object[]{this});
      } else {
         LayoutInflater layoutInflater = this.this$1.this$0.getLayoutInflater();
         // Inflated with no parent, so the root is not attached anywhere; the dialog takes it
         // through customView.
         View layout = layoutInflater.inflate(R.layout.do_not_show_dialog, null);
         CheckBox doNotShowAgainCB = layout.findViewById(R.id.do_not_show_checkbox);
         ((TextView) layout.findViewById(R.id.content_tv)).setText(R.string.first_longclick_for_help);
         // Ticked by default, so a user who only presses the positive button opts out.
         doNotShowAgainCB.setChecked(true);
         // The callback gets this and the same checkbox instance, so it reads the box's state as
         // it is when the positive button is pressed.
         new MaterialDialog.Builder(this.this$1.this$0.mContext).title(R.string.help_dialog_title).positiveText(R.string.positive_button_generic).customView(layout, false).callback(new SettingsActivityMain$3$1$1(this, doNotShowAgainCB)).build().show();
      }
   }

   // Constructor picked by Instant Run when the class is reloaded.
   SettingsActivityMain$3$1(Object[] os, InstantReloadException e) {
      String s = (String) os[1];
      // The hash of the signature in os[1] chooses between a null this$1 and one read from os[2];
      // any other string throws InstantReloadException.
      switch (s.hashCode()) {
         case -1968665286:
            this.this$1 = null;
            break;
         case 1965405693:
            this.this$1 = (SettingsActivityMain$3) os[2];
            break;
         default:
            throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                    s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/SettingsActivityMain$3$1"));
      }
   }

   // Gives reloaded code access to the superclass implementations.
   public static Object access$super(SettingsActivityMain$3$1 o, String s, Object... os) {
      try {
         Object result;
         // Maps the hash of the method name to a super$ helper, boxing int and boolean results and
         // returning null for void calls.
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
            case 201261558:
               result = o.super$getClass();
               break;
            case 1403628309: {
               int hashCode = o.super$hashCode();
               result = new Integer(hashCode);
               break;
            }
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
                       s, Integer.valueOf(s.hashCode()), "apps/ipsofacto/swiftopen/SettingsActivityMain$3$1"));
         }
         return result;
      } catch (Throwable undeclared$) {
         // Every throwable, checked or not, is passed on unchanged through rethrow$.
         throw rethrow$(undeclared$);
      }
   }

   /**
    * The erased, unchecked cast to T lets a checked exception leave without a throws clause; the
    * RuntimeException return is never produced.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * The super$ helpers call Object's own methods directly and are reached only through
    * access$super.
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
