package app.finance;

import core.Outcome;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CardContinuation extends ContinuationImpl {

	public Object result;

	public int stateBits;

	public final BackupFileStore arFile;

	public CardContinuation(
		final BackupFileStore arFile, final Continuation continuation) {
		super(continuation);
		this.arFile = arFile;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		// The sign bit marks a resume before readBackupFile is re-entered.
		stateBits |= Integer.MIN_VALUE;
		Object status = arFile.readBackupFile(null, null, this);
		// A suspension marker passes up unwrapped; any finished value is wrapped in an Outcome.
		if (status == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
			return status;
		}
		return new Outcome(status);
	}

}
