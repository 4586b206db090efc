package app.tasks

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.galnobex.R
import com.galnobex.TaskDetailActivity
import com.galnobex.model.Task
import kotlin.jvm.internal.Ref

/**
 * The task list's row callbacks: kind 1 gets a tapped row's task and opens its detail screen;
 * kind 2 gets a swiped row's position and asks before deleting its task.
 */
class TaskItemListener(private val fragment: TaskFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val task = value as Task
                fragment.detailLauncher.launch(
                    Intent(fragment.requireContext(), TaskDetailActivity::class.java).putExtra("task_id", task.id)
                )
            }
            else -> {
                val position = value as Int
                val task = fragment.taskAdapter?.currentList?.getOrNull(position) ?: return
                val context = fragment.requireContext()
                val confirmed = Ref.BooleanRef()
                val dialog = AlertDialog.Builder(context)
                    .setTitle(R.string.task_delete_title)
                    .setMessage(context.getString(R.string.task_delete_message, task.getDisplayTitle(context)))
                    .setPositiveButton(R.string.task_delete, null)
                    .setNegativeButton(R.string.task_cancel, null)
                    .create()
                // Closed without confirming (cancel, back, outside tap), the swipe is reset and the row slides back.
                dialog.setOnDismissListener {
                    val rv = fragment.binding?.recyclerView
                    if (!confirmed.element && rv != null) TaskListUpdateRunnable(fragment, rv, fragment.taskAdapter!!.currentList, 2).run()
                }
                dialog.show()
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setOnClickListener(DialogActionClickListener(confirmed, dialog, fragment, task, 0))
            }
        }
    }
}
