package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Runs suspending blocks for the hand-written coroutine classes (SortedTaskLoader). */
object CoroutineRunner {
    /**
     * kotlinx.coroutines' withContext, called with an explicit [completion]: returns the block's result, or
     * COROUTINE_SUSPENDED and resumes [completion] later on the completion's own dispatcher.
     */
    @JvmStatic
    fun <T> runSuspend(context: CoroutineContext, block: suspend CoroutineScope.() -> T, completion: Continuation<T>): Any? =
        suspend { withContext(context, block) }.startCoroutineUninterceptedOrReturn(completion)
}
