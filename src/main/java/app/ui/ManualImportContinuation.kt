package app.ui

import android.widget.Toast
import com.google.android.material.button.MaterialButton
import com.galnobex.ManualImportActivity
import com.galnobex.R
import com.galnobex.model.Task
import app.finance.AlarmScheduler
import app.finance.AppEvent

/** Saves a manually imported task and closes the screen on success. */
suspend fun ManualImportActivity.manualImport(task: Task) {
    // Saves the task, announces the change, confirms with a toast and closes the screen, or
    // re-enables Save and reports failure if any step throws.
    try {
        // If saving throws, the event, the success toast and finish are all skipped.
        taskViewModel.saveTaskAndRefresh(task)
        AlarmScheduler.post(AppEvent.AppChanged(0, "manual_import"))
        Toast.makeText(this, R.string.toast_imported, Toast.LENGTH_SHORT).show()
        // The guard skips finish when the activity is already closing.
        if (!isFinishing) finish()
    } catch (e: Exception) {
        (binding.btnSave as MaterialButton).isEnabled = true
        // Save is enabled again so the user can retry.
        Toast.makeText(this, R.string.toast_task_add_failed, Toast.LENGTH_SHORT).show()
    }
}
