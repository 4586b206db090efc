package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of the hand-written coroutine lambda classes (SortedTaskLoader): what Kotlin's SuspendLambda does for
 * them, which Kotlin sources cannot extend. A subclass keeps its own state in [invokeSuspend]; each resume runs
 * it with the result, and its final value (or failure) completes [completion].
 */
abstract class CoroutineLambda(val arity: Int, completion: Continuation<*>?) : Continuation<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val completion = completion as Continuation<Any?>?

    override val context: CoroutineContext
        get() = completion!!.context

    open fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val done = completion!!
        val outcome = try {
            invokeSuspend(result.getOrThrow())
        } catch (e: Throwable) {
            done.resumeWith(Result.failure(e))
            return
        }
        if (outcome === COROUTINE_SUSPENDED) return
        done.resumeWith(Result.success(outcome))
    }
}
