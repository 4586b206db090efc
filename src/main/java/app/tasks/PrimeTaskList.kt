package app.tasks

import kotlinx.coroutines.CoroutineScope

/** The first load of a new view's list, without waiting for the observer. */
class PrimeTaskList(private val fragment: TaskFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TaskFragment.refreshTasks(fragment, "prime")
    }
}
