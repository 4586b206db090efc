package callbacks

import androidx.recyclerview.widget.RecyclerView
import app.tasks.TaskFragment

/** Runs on the frame after the task list was rebuilt: the list is laid out again. */
class PostedRunnable(
    private val fragment: TaskFragment,
    private val kind: Int,
    private val recyclerView: RecyclerView
) : Runnable {
    override fun run() {
        if (fragment.binding != null) recyclerView.requestLayout()
    }
}
