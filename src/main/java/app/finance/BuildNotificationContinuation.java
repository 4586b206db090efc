/*
 * Coroutine state holder for TaskReminderHelper.buildNotificationById. Its fields keep the
 * suspended locals, and resuming re-enters that method with this continuation.
 */
package app.finance;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BuildNotificationContinuation extends ContinuationImpl {

	public Object savedResult;

	public int stateBits;

	public TaskReminderHelper savedHelper;

	public Context context;

	public final TaskReminderHelper owner;

	public BuildNotificationContinuation(
		final TaskReminderHelper owner, final Continuation continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		savedResult = result;
		// Setting the sign bit marks the call as a resume, so buildNotificationById continues from
		// the state saved here.
		stateBits |= Integer.MIN_VALUE;
		return owner.buildNotificationById(
			null, 0L, this);
	}

}
