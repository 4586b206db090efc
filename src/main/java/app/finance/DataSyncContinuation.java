package app.finance;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataSyncContinuation extends ContinuationImpl {

	public Object savedResult;

	public int stateBits;

	public TaskReminderHelper savedHelper;

	public Context context;

	public final TaskReminderHelper syncManager;

	public DataSyncContinuation(
		final TaskReminderHelper syncManager, final Continuation continuation) {
		super(continuation);
		this.syncManager = syncManager;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		savedResult = result;
		// The sign bit marks a resume before buildNotificationById is re-entered with this
		// continuation and its saved fields.
		stateBits |= Integer.MIN_VALUE;
		return syncManager.buildNotificationById(
			null, 0L, this);
	}

}
