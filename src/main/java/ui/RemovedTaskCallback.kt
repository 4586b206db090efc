package ui

import androidx.recyclerview.widget.RecyclerView
import app.tasks.TaskFragment
import com.galnobex.model.Task

/**
 * Runs once the list without a task deleted in the detail screen is committed: the visible rows are
 * rebound, the item count follows the new list and the fragment's flags are cleared.
 */
class RemovedTaskCallback(
    private val fragment: TaskFragment,
    private val remaining: List<Task>,
    private val recyclerView: RecyclerView,
    private val removedId: Long
) : Runnable {
    override fun run() {
        if (fragment.pendingRemovalId == removedId) {
            fragment.pendingRemovalId = -1L
        }
        if (fragment.binding == null) return
        fragment.taskAdapter?.rebindVisibleHolders(recyclerView)
        fragment.lastItemCount = remaining.size
        fragment.keepScrollPosition = false
        fragment.skipNextReload = false
    }
}
