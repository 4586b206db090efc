package launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import coroutines.CoroutineRunner;

/** kotlinx.coroutines' context arithmetic as the decompiled Java calls it. */
public final class Coroutines {
    private Coroutines() {
    }

    /** The job's context plus the dispatcher (Job + Dispatcher). */
    public static CoroutineContext plus(Job job, CoroutineDispatcher dispatcher) {
        return job.plus(dispatcher);
    }

    /** kotlinx.coroutines' launch (see coroutines.CoroutineRunner). */
    public static Job launch(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        return CoroutineRunner.launch(scope, context, block, mask);
    }
}
