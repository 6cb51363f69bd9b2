/*
 * Answers a preference change by scheduling a follow-up task 150 ms later on a one-thread
 * executor, and always accepts the new value. The listener holds its enclosing settings object in
 * this$0, and the scheduled task receives the listener itself. The constructor and
 * onPreferenceChange first check the static $change field. When Instant Run has installed a
 * replacement there, the call is forwarded to it by a method signature string and the local body
 * is skipped. The remaining members let that replacement build instances and reach the Object
 * methods of this class.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.preference.Preference;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AdvancedSettingsActivity$AdvancedSettings$5 implements Preference.OnPreferenceChangeListener {

	public AdvancedSettingsActivity$AdvancedSettings$5(final AdvancedSettingsActivity.AdvancedSettings this$0) {
		// Reading the volatile field once means the whole constructor works from one snapshot,
		// even if $change is replaced midway.
		final IncrementalChange irChange = $change;
		this.this$0 = this$0;
		// Instant Run hook: a hot-swapped constructor body takes over when present
		if (irChange != null) {
			// init$args returns an array whose slot 0 holds the arguments for init$body, and slot
			// 0 of that is overwritten with this so the body runs on the new instance.
			final Object[] initArgs = (Object[]) irChange._access$dispatch(
					"init$args.([Lapps/ipsofacto/swiftopen/Settings/AdvancedSettingsActivity$AdvancedSettings$5;Lapps/ipsofacto/swiftopen/Settings/AdvancedSettingsActivity$AdvancedSettings;[Ljava/lang/Object;)Ljava/lang/Object;",
					new Object[] { null, this$0, new Object[0] });
			final Object[] bodyArgs = (Object[]) initArgs[0];
			bodyArgs[0] = this;
			irChange._access$dispatch(
					"init$body.(Lapps/ipsofacto/swiftopen/Settings/AdvancedSettingsActivity$AdvancedSettings$5;Lapps/ipsofacto/swiftopen/Settings/AdvancedSettingsActivity$AdvancedSettings;[Ljava/lang/Object;)V",
					bodyArgs);
		}
	}

	@Override
	public boolean onPreferenceChange(final Preference preference, final Object newValue) {
		if ($change != null) {
			return ((Boolean) $change._access$dispatch(
					"onPreferenceChange.(Landroid/preference/Preference;Ljava/lang/Object;)Z",
					new Object[] { this, preference, newValue })).booleanValue();
		}
		// Each change gets its own executor and task, so two changes within 150 ms lead to two
		// separate runs.
		final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(
				1);
		executor.schedule(
				new AdvancedSettingsActivity$AdvancedSettings$5$1(this),
				150L,
				TimeUnit.MILLISECONDS);
		// The task still runs after shutdown, and then the thread ends.
		executor.shutdown();
		// Returning true lets the preference keep newValue, while the delayed task runs
		// afterwards.
		return true;
	}

	public static final long serialVersionUID = 0L;

	public static transient volatile IncrementalChange $change;

	public final AdvancedSettingsActivity.AdvancedSettings this$0;

	// Used by Instant Run to pick the constructor named in the dispatched signature
	AdvancedSettingsActivity$AdvancedSettings$5(final Object[] $constructor_args, InstantReloadException $ir) {
		// Slot 1 carries the constructor signature string, and its hashCode picks the case.
		final String $methodId = (String) $constructor_args[1];
		switch ($methodId.hashCode())
		{
			case -1968665286:
			{
				// This signature leaves the outer reference unset, and the other takes it from
				// slot 2.
				this.this$0 = null;
				return;
			}
			case 691554075:
			{
				this.this$0 = (AdvancedSettingsActivity.AdvancedSettings) $constructor_args[ 2 ];
				return;
			}
			default:
			{
				// An unknown signature fails fast instead of leaving the instance half built.
				throw new InstantReloadException(String.format(
					"String switch could not find '%s' with hashcode %s in %s",
					$methodId,
					Integer.valueOf($methodId.hashCode()),
					"apps/ipsofacto/swiftopen/Settings/AdvancedSettingsActivity$AdvancedSettings$5"));
			}
		}
	}

	// Lets hot-swapped code call the superclass methods of this instance
	public static Object access$super(final AdvancedSettingsActivity$AdvancedSettings$5 target, final String $methodId, final Object... $args) {
		try {
			Object result;
			// The method id's hash selects which Object method to call, and primitive results are
			// boxed so every branch yields an Object.
			switch ($methodId.hashCode()) {
				case -2128160755:
					result = target.super$toString();
					break;
				case -1554832987:
					target.super$finalize();
					result = null;
					break;
				case -1021472056:
					// The timeout arrives boxed, and any Number type works because only longValue
					// is read.
					target.super$wait(((Number) $args[0]).longValue());
					result = null;
					break;
				case 201261558:
					result = target.super$getClass();
					break;
				case 1403628309:
				{
					final int hashCode = target.super$hashCode();
					result = new Integer(hashCode);
					break;
				}
				case 1814730534:
				{
					final boolean equals = target.super$equals($args[0]);
					result = new Boolean(equals);
					break;
				}
				case 2025021518:
					result = target.super$clone();
					break;
				default:
					throw new InstantReloadException(String.format(
						"String switch could not find '%s' with hashcode %s in %s",
						$methodId,
						Integer.valueOf($methodId.hashCode()),
						"apps/ipsofacto/swiftopen/Settings/AdvancedSettingsActivity$AdvancedSettings$5"));
			}
			return result;
		} catch (Throwable undeclared$) {
			// Any failure, checked ones included, propagates unchanged to the caller.
			throw rethrow$(undeclared$);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
		throw (T) thrown;
	}

	private String super$toString() {
		return super.toString();
	}

	private void super$finalize() throws Throwable {
		super.finalize();
	}

	private void super$wait(final long timeout) throws InterruptedException {
		super.wait(timeout);
	}

	private Class super$getClass() {
		return super.getClass();
	}

	private int super$hashCode() {
		return super.hashCode();
	}

	private boolean super$equals(final Object other) {
		return super.equals(other);
	}

	private Object super$clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
