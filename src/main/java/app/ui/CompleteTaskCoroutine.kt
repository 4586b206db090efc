/*
 * Completes a task through the view model, switches the detail screen to its completed state,
 * posts a completion event and closes the activity after a short delay.
 */
package app.ui

import android.widget.Toast
import com.galnobex.R
import com.galnobex.TaskDetailActivity
import com.galnobex.model.TaskStatus
import com.galnobex.model.TaskType
import app.finance.AlarmScheduler
import app.finance.AppEvent

internal suspend fun TaskDetailActivity.completeTaskCoroutine(task: com.galnobex.model.Task) {
        val completed =
            taskViewModel.completeTask(task)
        this@completeTaskCoroutine.currentTask = completed
        this@completeTaskCoroutine.selectedStatus = TaskStatus.COMPLETED
        binding.tvStatus.text = statusLabel(TaskStatus.COMPLETED)
        binding.btnComplete.isEnabled = false
        binding.btnComplete.alpha = 0.45f
        updateDueDateViews()
        updateDueInfo()
        // The view model may return null, and the safe call then compares null with CREDIT_CARD,
        // so the reminder card is also dimmed in that case.
        if (completed?.type != TaskType.CREDIT_CARD) {
            binding.cardReminder.alpha = 0.75f
        }

        AlarmScheduler.post(AppEvent(0, "task_completed"))
        Toast.makeText(this@completeTaskCoroutine, R.string.task_batch_completed, Toast.LENGTH_SHORT).show()
        // Finishing waits 400 ms on the root view's message queue instead of running at once.
        binding.root.postDelayed({ finish() }, 400L)
}
