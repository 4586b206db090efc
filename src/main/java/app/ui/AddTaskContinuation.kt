package app.ui

import android.widget.Toast
import com.google.android.material.button.MaterialButton
import com.galnobex.AddTaskActivity
import com.galnobex.R
import com.galnobex.model.Task
import app.finance.AlarmScheduler
import app.finance.AppEvent
import kotlinx.coroutines.CancellationException

/** Saves a manually added task and closes the screen on success. */
suspend fun AddTaskActivity.addTask(task: Task) {
    // An exception from saving or posting skips the toast and finish, and re-enables the button so
    // the user can retry.
    try {
        taskViewModel.saveTaskAndRefresh(task)
        AlarmScheduler.post(AppEvent.AppChanged(0, "task_added"))
        Toast.makeText(this, R.string.toast_task_added, Toast.LENGTH_SHORT).show()
        // Skips finish when the screen is already closing.
        if (!isFinishing) finish()
    } catch (e: CancellationException) {
        // The screen's scope was cancelled (it is closing): no failure to show.
        throw e
    } catch (e: Exception) {
        (binding.btnSave as MaterialButton).isEnabled = true
        Toast.makeText(this, R.string.toast_task_add_failed, Toast.LENGTH_SHORT).show()
    }
}
