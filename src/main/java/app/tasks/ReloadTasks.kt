package app.tasks

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the list again: the search box's text becomes the adapter's query, the selected filter's
 * tasks are fetched, and the result is shown.
 */
class ReloadTasks(private val fragment: TaskFragment, private val source: String = "reload") : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val binding = fragment.binding ?: return
        fragment.taskAdapter?.query = binding.searchView.query.toString()
        val tasks = fragment.taskViewModel!!.filterTasks(fragment.selectedFilter)
        fragment.showTasks(source, tasks)
    }
}
