package launcher;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' context arithmetic as the decompiled Java calls it. */
public final class Coroutines {
    private Coroutines() {
    }

    /** The job's context plus the dispatcher (Job + Dispatcher). */
    public static CoroutineContext plus(Job job, CoroutineDispatcher dispatcher) {
        return job.plus(dispatcher);
    }
}
