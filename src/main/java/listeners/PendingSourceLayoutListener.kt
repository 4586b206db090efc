package listeners

import android.view.View
import app.tasks.TaskFragment

/** Waits for the task list's next layout, then reports it laid out for [source] (once). */
class PendingSourceLayoutListener(
    private val fragment: TaskFragment,
    private val source: String
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        TaskFragment.onListLaidOut(fragment, source)
    }
}
