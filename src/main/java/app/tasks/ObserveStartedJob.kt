package app.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/** Each time the tab's view is started, the list is checked against the view model's tasks. */
class ObserveStartedJob(private val fragment: TaskFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            TaskFragment.syncListState(fragment, "onStart")
        }
    }
}
