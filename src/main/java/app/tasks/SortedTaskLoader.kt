package app.tasks

import androidx.lifecycle.Lifecycle
import com.galnobex.model.Task
import kotlinx.coroutines.CoroutineScope

class SortedTaskLoader(
    private val viewModel: TaskFragment,
    private val category: String,
    private val callback: (() -> Unit)?,
    private val forceRefresh: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The view model fetches the selected filter's tasks on IO.
        val tasks = viewModel.taskViewModel!!.filterTasks(viewModel.selectedFilter)
        // Without a binding the fetched tasks are dropped, and the callback is not run.
        viewModel.binding ?: return
        val sorted = Task.sortByRemainingTimeAsc(tasks)
        val host = viewModel.viewLifecycleOwner
        val resumed = host.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        // Below RESUMED the sorted list and category are parked in pendingResult and the callback
        // runs at once; otherwise submitTasks is given the callback.
        if (!resumed) {
            viewModel.pendingResult = Pair(sorted, category)
            callback?.invoke()
        } else {
            viewModel.submitTasks(sorted, category, forceRefresh) { callback?.invoke() }
        }
    }
}
