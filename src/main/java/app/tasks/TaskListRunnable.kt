package app.tasks

import androidx.recyclerview.widget.RecyclerView

/**
 * Renders the newest list bindTasks stored. A list not laid out yet is tried again after the next
 * layout pass, at most [retries] more times. Once the list is committed, rendering ends; a newer
 * list stored meanwhile is then bound in turn.
 */
class TaskListRunnable(
    private val fragment: TaskFragment,
    private val source: String,
    private val recyclerView: RecyclerView,
    private val retries: Int
) : Runnable {
    override fun run() {
        val tasks = fragment.currentTasks
        if (fragment.binding == null || tasks == null) {
            fragment.listRendering = false
            return
        }
        if (!(recyclerView.isLaidOut && recyclerView.height > 0) && retries > 0) {
            recyclerView.post(TaskListRunnable(fragment, source, recyclerView, retries - 1))
            return
        }
        val current = fragment.currentSource ?: source
        fragment.submitTasks(tasks, current, false) {
            fragment.listRendering = false
            val newer = fragment.currentTasks
            if (newer != null && newer !== tasks) fragment.bindTasks(fragment.currentSource ?: current, newer)
        }
    }
}
