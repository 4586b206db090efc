package app.finance;

import app.util2.AppUtils;
import kotlinx.coroutines.Dispatchers;
import launcher.Coroutines;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.SupervisorKt;

/**
 * Shared scope for background coroutines.
 */
public abstract class CoroutineScopes {
	/**
	 * Built from its own new job, so it is tied to no activity.
	 */
	public static final CoroutineScope scope =
		AppUtils.wrapWithDispatcher(Coroutines
			.plus(SupervisorKt.SupervisorJob(null),
				Dispatchers.getIO()));
}
