package launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines calls with default arguments, as Java makes them. */
public final class Coroutines {
    private Coroutines() {
    }

    /** The job's context plus the dispatcher (Job + Dispatcher). */
    public static CoroutineContext plus(Job job, CoroutineDispatcher dispatcher) {
        return job.plus(dispatcher);
    }

    /**
     * {@code scope.launch(context) { block }}: a null context adds none; the start is the default.
     * The mask marks the arguments left at their defaults and is not read.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, block);
    }
}
