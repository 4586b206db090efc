/*
 * Loads tasks on the IO dispatcher, sorts them by remaining time in ascending order and hands them
 * to the fragment, written as a hand-built coroutine state machine. invoke makes a fresh instance
 * through create and runs invokeSuspend. invokeSuspend suspends on the fetch and resumes in state
 * 1 with the list. Delivery depends on the fragment's view lifecycle at resume time.
 */
package app.tasks

import androidx.lifecycle.Lifecycle
import app.billing.ProductQueryCallback
import app.util2.AppUtils
import com.galnobex.model.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import coroutines.CoroutineLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import coroutines.CoroutineRunner

class SortedTaskLoader(
    private val fragment: TaskFragment,
    private val category: String,
    private val callback: (() -> Unit)?,
    private val forceRefresh: Boolean,
    continuation: Continuation<Unit>?
) : CoroutineLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Resume label: 0 before the fetch starts, 1 once it has been launched.
     */
    private var state = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SortedTaskLoader(fragment, category, callback, forceRefresh, completion as Continuation<Unit>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SortedTaskLoader).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var outcome = result
        // State 0 starts the IO fetch; state 1 resumes with its result.
        when (state) {
            0 -> {
                AppUtils.throwIfFailed(outcome)
                val dispatcher = Dispatchers.IO
                val fetchBlock = FetchTasksBlock(fragment, null)
                // The label is set before runSuspend, so an asynchronous resume enters branch 1
                // instead of fetching again.
                state = 1
                outcome = CoroutineRunner.runSuspend(dispatcher, fetchBlock, this)
                // If the fetch finished without suspending, execution falls through with its list.
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> AppUtils.throwIfFailed(outcome)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val tasks = outcome as List<Task>
        // A null binding means the view is gone, so the list is dropped and the callback is not
        // run.
        fragment.binding ?: return Unit
        val sorted = Task.sortByRemainingTimeAsc(tasks)
        val host = fragment.getViewLifecycleOwner()
        val resumed = host.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        if (!resumed) {
            // Not yet resumed, so the sorted list and category are parked in pendingResult for
            // later.
            fragment.pendingResult = Pair(sorted, category)
            callback?.invoke()
        } else {
            fragment.submitTasks(sorted, category, forceRefresh, ProductQueryCallback(callback, 2))
        }
        return Unit
    }
}
