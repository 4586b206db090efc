/*
 * Counts how many activities are between onActivityStarted and onActivityStopped, so a count above
 * zero means at least one activity is started. The INSTANCE singleton is the callback object, and
 * the count is a static field, so every instance shares it. The other lifecycle callbacks only
 * check their arguments for null.
 */
package app.finance;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import checks.Checks;

/**
 * Tracks number of started activities for foreground detection.
 */
public final class ActivityCounter implements Application.ActivityLifecycleCallbacks {
	/**
	 * Zero means no activity is started. Only the start and stop callbacks below change it.
	 */
	public static volatile int startedCount = 0;

	public static final ActivityCounter INSTANCE =
		new ActivityCounter();

	@Override
	public void onActivityStarted(final Activity activity) {
		Checks.parameterNotNull("activity", activity);
		startedCount++;
	}

	@Override
	public void onActivityStopped(final Activity activity) {
		Checks.parameterNotNull("activity", activity);
		startedCount--;
		// Clamped at zero, so a stop without a matching start, such as one for an activity started
		// before registration, cannot make the count negative.
		if (startedCount < 0) {
			startedCount = 0;
		}
	}

	@Override public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
		Checks.parameterNotNull("activity", activity);
	}
	@Override public void onActivityResumed(final Activity activity) {
		Checks.parameterNotNull("activity", activity);
	}
	@Override public void onActivityPaused(final Activity activity) {
		Checks.parameterNotNull("activity", activity);
	}
	@Override public void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {
		Checks.parameterNotNull("activity", activity);
		Checks.parameterNotNull("outState", outState);
	}
	@Override public void onActivityDestroyed(final Activity activity) {
		Checks.parameterNotNull("activity", activity);
	}
}
