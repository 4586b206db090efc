/*
 * Deletes a task through the view model, posts a deletion event and a toast, then returns the
 * deleted task's id as an OK result and finishes.
 */
package app.ui

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.widget.Toast
import com.galnobex.R
import com.galnobex.TaskDetailActivity
import app.finance.AlarmScheduler
import app.finance.AppEvent

internal suspend fun TaskDetailActivity.deleteTaskCoroutine(task: com.galnobex.model.Task) {
        taskViewModel.deleteTask(task)
        AlarmScheduler.post(AppEvent(0, "task_deleted"))
        Toast.makeText(this@deleteTaskCoroutine, R.string.task_deleted, Toast.LENGTH_SHORT).show()
        // The result is set only while the activity is not already finishing.
        if (!isFinishing) {
            val intent = Intent().putExtra("deleted_task_id", task.id)
            setResult(RESULT_OK, intent)
            finish()
        }
}
