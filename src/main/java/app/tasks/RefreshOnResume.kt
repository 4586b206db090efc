package app.tasks

import androidx.lifecycle.withResumed
import kotlinx.coroutines.CoroutineScope

/** Waits until the view is resumed, then runs the resume step (pending result, reload, banner). */
class RefreshOnResume(private val fragment: TaskFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.withResumed {
            TaskListRefreshRunnable(fragment, 1).run()
        }
    }
}
