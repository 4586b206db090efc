/*
 * Resume point for BackupFileStore.importBackup. It saves the resumed value, re-enters
 * importBackup with itself and wraps a completed result in an Outcome.
 */
package app.finance;

import core.Outcome;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Continuation for importBackup.
 */
public final class ImportBackupContinuation extends ContinuationImpl {

	public Object result;

	public int stateBits;

	public final BackupFileStore owner;

	public ImportBackupContinuation(
		final BackupFileStore owner, final Continuation continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object object) {
		this.result = object;
		// The sign bit tells importBackup that this call resumes saved state rather than starting
		// a new import.
		stateBits |= Integer.MIN_VALUE;
		Object status = owner.importBackup(null, null, this);
		// The suspension marker goes up as is. Wrapping it would hide the suspension from the
		// caller.
		if (status == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
			return status;
		}
		// Only a completed result reaches here, and it is boxed as an Outcome.
		return new Outcome(status);
	}

}
