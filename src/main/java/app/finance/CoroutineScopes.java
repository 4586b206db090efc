/*
 * Holds one process-wide coroutine scope for background work.
 */
package app.finance;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import launcher.Coroutines;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.SupervisorKt;

/**
 * Shared scope for background coroutines.
 */
public abstract class CoroutineScopes {
	/**
	 * SupervisorJob keeps child job failures apart, and the IO dispatcher runs the jobs off the
	 * main thread.
	 */
	public static final CoroutineScope scope =
		CoroutineScopeKt.CoroutineScope(Coroutines
			.plus(SupervisorKt.SupervisorJob(null),
				Dispatchers.getIO()));
}
