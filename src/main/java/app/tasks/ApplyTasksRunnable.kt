package app.tasks

import androidx.recyclerview.widget.RecyclerView
import com.galnobex.model.Task

/**
 * Runs once a submitted task list is committed to the adapter: records its size, shows the
 * screen's content, runs the caller's callback, then checks the list once it is laid out.
 */
class ApplyTasksRunnable(
    private val fragment: TaskFragment,
    private val tasks: List<Task>,
    private val recyclerView: RecyclerView,
    private val source: String,
    private val onApplied: () -> Any?
) : Runnable {
    override fun run() {
        if (fragment.binding == null) return
        fragment.lastItemCount = tasks.size
        fragment.showContent()
        onApplied()
        recyclerView.post(TaskListSourceRunnable(fragment, source, 0))
    }
}
