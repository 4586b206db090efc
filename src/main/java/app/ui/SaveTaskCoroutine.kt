/*
 * Saves an edited task through the view model, posts an update event and a toast, then returns the
 * task to the caller as JSON in an OK result.
 */
package app.ui

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.widget.Toast
import com.galnobex.R
import com.galnobex.TaskDetailActivity
import app.finance.AlarmScheduler
import app.finance.AppEvent

internal suspend fun TaskDetailActivity.saveTaskCoroutine(task: com.galnobex.model.Task) {
        taskViewModel.updateTask(task)
        AlarmScheduler.post(AppEvent(0, "task_updated"))
        Toast.makeText(this@saveTaskCoroutine, R.string.task_saved, Toast.LENGTH_SHORT).show()

        if (!isFinishing) {
            // The whole task is serialised with the activity's shared codec, whereas deletion
            // returns only the id.
            val intent =
                Intent().putExtra("updated_task_json", TaskDetailActivity.JSON_CODEC.toJson(task))
            setResult(RESULT_OK, intent)
            finish()
        }
}
