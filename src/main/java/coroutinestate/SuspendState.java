package coroutinestate;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Kotlin's suspension marker (the same object, compared by identity). */
public final class SuspendState {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendState() {
    }
}
