/*
 * Coroutine state for TaskReminderHelper.notifyDueTasks. Its fields keep the flag, start time and
 * context across suspension, and resuming re-enters notifyDueTasks with this continuation.
 */
package app.finance;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotifyDueTasksContinuation extends ContinuationImpl {

	/**
	 * Saved copies of locals that notifyDueTasks needs after it resumes.
	 */
	public boolean savedFlag;

	public long startTime;

	public Object result;

	public int stateBits;

	public Context context;

	public final TaskReminderHelper helper;

	public NotifyDueTasksContinuation(
		final TaskReminderHelper helper, final Continuation continuation) {
		super(continuation);
		this.helper = helper;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// The sign bit marks a resume, so notifyDueTasks reads its state from these fields.
		stateBits |= Integer.MIN_VALUE;
		return TaskReminderHelper.notifyDueTasks(
			null, false, this);
	}

}
