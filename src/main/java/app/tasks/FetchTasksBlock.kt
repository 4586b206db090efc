package app.tasks

import com.galnobex.model.Task
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** SortedTaskLoader's fetch: the tasks of the fragment's selected filter, from its view model. */
class FetchTasksBlock(
    private val fragment: TaskFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> List<Task> {
    override suspend fun invoke(scope: CoroutineScope): List<Task> =
        fragment.taskViewModel!!.filterTasks(fragment.selectedFilter)
}
