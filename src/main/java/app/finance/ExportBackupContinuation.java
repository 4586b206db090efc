/*
 * Resume point for BackupFileStore.exportBackup. On resume it re-enters exportBackup with itself
 * and wraps a finished result in an Outcome.
 */
package app.finance;

import core.Outcome;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ExportBackupContinuation extends ContinuationImpl {

	public Object result;

	public int stateBits;

	public final BackupFileStore owner;

	public ExportBackupContinuation(
		final BackupFileStore owner, final Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// The sign bit marks a resume before exportBackup is re-entered.
		stateBits |= Integer.MIN_VALUE;
		Object status = owner.exportBackup(null, this);
		// Still suspended: the marker is passed up unwrapped so the resuming code suspends as
		// well.
		if (status == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
			return status;
		}
		// Finished: the raw value from exportBackup is boxed in an Outcome before it goes back to
		// the resuming code.
		return new Outcome(status);
	}

}
