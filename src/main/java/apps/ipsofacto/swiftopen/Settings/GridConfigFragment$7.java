/*
 * Handles the two buttons of a dialog that serves two prompts, chosen by which: 0 selects the
 * usage prompt and any other value the autorotate one. On positive, a ticked dontShowAgain box
 * first turns off the matching Prefs flag. Then an intent back to GridsConfigTabsActivity is
 * built, carrying the grid id and FLAG_ACTIVITY_CLEAR_TOP, and handed to
 * SettingsUtils.takeToAppsUsageSettings for 0 or takeToModify otherwise. On negative, the matching
 * flag is turned off regardless of the box. As in the sibling classes, a non-null $change takes
 * over the constructor and both button methods.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.content.Intent;
import android.util.Log;
import android.widget.CheckBox;

import apps.ipsofacto.swiftopen.utils.Prefs;
import apps.ipsofacto.swiftopen.utils.SettingsUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class GridConfigFragment$7 extends MaterialDialog.ButtonCallback
    {
     /**
      * Supplies the activity used for Prefs and intents, and the gridId sent back in the intent.
      */
     public final   GridConfigFragment fragment;
     /**
      * Read only on the positive path, at the moment of the press.
      */
     public final   CheckBox dontShowAgain;
     /**
      * Chooses the prompt. 0 means usage, and every other value is treated the same as the
      * autorotate case.
      */
     public final     int which;
        public static transient volatile IncrementalChange $change;
        public static final long serialVersionUID = 0L;

        public GridConfigFragment$7(GridConfigFragment fragment, CheckBox dontShowAgain, int  which)
        {
            IncrementalChange change = $change;
            this.fragment = fragment;
            this.dontShowAgain = dontShowAgain;
            this.which = which;
            if ((change instanceof IncrementalChange)) {
                // which is boxed as an Integer to fit the Object array for init$args.
                Object[] initArgs = (Object[])change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment$7;Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment;Landroid/widget/CheckBox;I[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, fragment, dontShowAgain, new  Integer(which), new Object[0] } );
                Object[] bodyArgs = (Object[])initArgs[0];
                bodyArgs[0] = this;
                change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment$7;Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment;Landroid/widget/CheckBox;I[Ljava/lang/Object;)V", bodyArgs);
            } else {}
        }

        @Override
        public void onPositive(MaterialDialog dialog)
        {
            IncrementalChange change = $change;
            if ((change instanceof IncrementalChange))
                change._access$dispatch("onPositive.(Lcom/afollestad/materialdialogs/MaterialDialog;)V", new Object[] { this, dialog });
            else {
                // The box is read when the button is pressed, so its state at that moment decides
                // whether the flag is cleared.
                if (dontShowAgain.isChecked())
                {
                    // Example: which 0 clears the usage-dialog flag, while which 1 or any other
                    // non-zero value clears the autorotate flag.
                    if (which == 0) Prefs.setShowUsageDialog(fragment.getActivity(), false);
                    else Prefs.setShowAutorotate(fragment.getActivity(), false);
                }

                Log.d("perm", "intent correcte");
                // Both branches build the same intent. Only the SettingsUtils method it is handed
                // to differs.
                if (which == 0) {
                    Intent intent = new Intent(fragment.getActivity(), GridsConfigTabsActivity.class);
                    intent.putExtra("id", fragment.gridId);
                    // With CLEAR_TOP, if a GridsConfigTabsActivity is already in the task,
                    // launching this intent finishes the activities above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    SettingsUtils.takeToAppsUsageSettings(fragment.getActivity(), intent);
                }  else{
                    Intent intent = new Intent(fragment.getActivity(), GridsConfigTabsActivity.class);
                    intent.putExtra("id", fragment.gridId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    SettingsUtils.takeToModify(fragment.getActivity(), intent);
                }
            }
        }

        @Override
        public void onNegative(MaterialDialog dialog)
        {
            IncrementalChange change = $change;
            if ((change instanceof IncrementalChange))
                change._access$dispatch("onNegative.(Lcom/afollestad/materialdialogs/MaterialDialog;)V", new Object[] { this, dialog });
            else if (which == 0) {
                Prefs.setShowUsageDialog(fragment.getActivity(), false);
            } else {
                Prefs.setShowAutorotate(fragment.getActivity(), false);
            }
        }

        // Instant Run: invokes superclass methods selected by the hash of their signature
        public static Object access$super(GridConfigFragment$7 instance, String methodSignature, Object... args)
        {
            try {
                Object result;
                // Besides Object's methods, this switch also reaches ButtonCallback's onPositive,
                // onNegative, onNeutral and onAny by their signature hashes.
                switch (methodSignature.hashCode()) {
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
                    case -901301530:
                        instance.super$onPositive((MaterialDialog) args[0]);
                        result = null;
                        break;
                    case 201261558:
                        result = instance.super$getClass();
                        break;
                    case 1285479985:
                        instance.super$onAny((MaterialDialog) args[0]);
                        result = null;
                        break;
                    case 1403628309:
                        result = new Integer(instance.super$hashCode());
                        break;
                    case 1485763318:
                        instance.super$onNeutral((MaterialDialog) args[0]);
                        result = null;
                        break;
                    case 1526052650:
                        instance.super$onNegative((MaterialDialog) args[0]);
                        result = null;
                        break;
                    case 1814730534:
                        result = new Boolean(instance.super$equals(args[0]));
                        break;
                    case 2025021518:
                        result = instance.super$clone();
                        break;
                    default:
                        // An unmatched signature ends here, naming itself, its hash and this
                        // class.
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodSignature, Integer.valueOf(methodSignature.hashCode()), "apps/ipsofacto/swiftopen/Settings/GridConfigFragment$7"));
                }
                return result;
            } catch (Throwable undeclared) {
                // Checked exceptions from the helpers are rethrown without wrapping.
                throw rethrow$(undeclared);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
        {
            // The erased cast lets the original throwable escape without a throws clause for
            // checked types.
            throw (T) thrown;
        }

        /**
         * Calls Object's toString through super. The finalize, wait, getClass, hashCode, equals
         * and clone helpers do the same.
         */
        private String super$toString()
        {
            return super.toString();
        }

        private void super$finalize() throws Throwable
        {
            super.finalize();
        }

        private void super$wait(long timeout) throws InterruptedException
        {
            super.wait(timeout);
        }

        /**
         * super$onPositive, super$onAny, super$onNeutral and super$onNegative run ButtonCallback's
         * own versions, bypassing the overrides above.
         */
        private void super$onPositive(MaterialDialog dialog)
        {
            super.onPositive(dialog);
        }

        private Class super$getClass()
        {
            return super.getClass();
        }

        private void super$onAny(MaterialDialog dialog)
        {
            super.onAny(dialog);
        }

        private int super$hashCode()
        {
            return super.hashCode();
        }

        private void super$onNeutral(MaterialDialog dialog)
        {
            super.onNeutral(dialog);
        }

        private void super$onNegative(MaterialDialog dialog)
        {
            super.onNegative(dialog);
        }

        private boolean super$equals(Object other)
        {
            return super.equals(other);
        }

        private Object super$clone() throws CloneNotSupportedException
        {
            return super.clone();
        }
    }
