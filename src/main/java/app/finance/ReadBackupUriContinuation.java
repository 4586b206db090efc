/*
 * Resume point for BackupFileStore.readBackupUri. It re-enters that method with itself and boxes a
 * completed result in an Outcome.
 */
package app.finance;

import core.Outcome;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ReadBackupUriContinuation extends ContinuationImpl {

	public Object result;

	public int stateBits;

	public final BackupFileStore owner;

	public ReadBackupUriContinuation(
		final BackupFileStore owner, final Continuation continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object object) {
		this.result = object;
		// The sign bit tells readBackupUri it is resuming, not starting.
		stateBits |= Integer.MIN_VALUE;
		Object status = owner.readBackupUri(null, null, this);
		// The suspension marker passes through unwrapped so the caller suspends too.
		if (status == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
			return status;
		}
		// The finished result is wrapped as an Outcome before returning.
		return new Outcome(status);
	}

}
