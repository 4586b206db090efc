/*
 * Counts started activities. When the last one stops and the app goes to the background, it
 * launches a reminder re-arm job on a background coroutine scope. The started count and the time
 * of the last launch are static volatile fields reached through the INSTANCE callback. Launches
 * are throttled to one per fifteen seconds, so leaving and returning to the app quickly several
 * times launches the job once.
 */
package app.finance;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import launcher.Coroutines;
import kotlinx.coroutines.CoroutineScope;
import checks.Checks;
import kotlinx.coroutines.SupervisorKt;

/**
 * Monitors app foreground/background state using Activity lifecycle.
 */
public final class AppForegroundMonitor implements Application.ActivityLifecycleCallbacks {
	public static volatile int startedActivities = 0;

	public static final AppForegroundMonitor INSTANCE =
		new AppForegroundMonitor();

	/**
	 * SupervisorJob keeps a failed launched job from cancelling the scope, so later background
	 * transitions can still launch. The work runs on the IO dispatcher.
	 */
	public static final CoroutineScope scope =
		CoroutineScopeKt.CoroutineScope(Coroutines
			.plus(SupervisorKt.SupervisorJob(null),
				Dispatchers.getIO()));

	/**
	 * Wall-clock millis of the last launch. Starting at zero lets the first background transition
	 * pass the throttle.
	 */
	public static volatile long lastBackgroundTime = 0L;

	@Override
	public void onActivityStarted(final Activity activity) {
		Checks.parameterNotNull("activity", activity);
		startedActivities++;
	}

	@Override
	public void onActivityStopped(final Activity activity) {
		Checks.parameterNotNull("activity", activity);
		startedActivities--;
		if (startedActivities < 0) {
			startedActivities = 0;
		}
		// Another activity is still started, so the app has not gone to the background.
		if (startedActivities > 0) {
			return;
		}
		// Example: stops at T and T+10_000 launch once, because the second is within 15_000 ms of
		// the first. A stop at T+15_000 would launch again.
		long now = System.currentTimeMillis();
		// Run at most once every 15 seconds
		if (now - lastBackgroundTime < 15_000L) {
			return;
		}
		lastBackgroundTime = now;
		// The application context is captured instead of the activity, so the launched job does
		// not hold the stopping activity.
		Context context = activity.getApplicationContext();
		// Fire-and-forget: the returned job is not kept, and the lambda passes its continuation to
		// rearmReminders with the captured context.
		Coroutines.launch(scope, null,
			(launched, continuation) -> ReminderRearmJobKt.rearmReminders(context, continuation), 3
		);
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
