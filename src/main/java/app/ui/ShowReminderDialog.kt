/*
 * Shows a non-cancelable reminder alert. The title and message come from the stored task payload
 * when one exists, otherwise from the defaults passed in. For a real task id it also re-posts the
 * reminder notification. Pressing OK may mark the task complete, cancels its snooze, and closes
 * the activity's task.
 */
package app.ui

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBindings
import app.finance.Payload
import app.finance.ReminderNotifier
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.galnobex.R
import com.galnobex.ReminderDialogActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ReminderDialogActivity.showReminderDialog(
    taskId: Long,
    defaultTitle: String,
    defaultMessage: String,
    snoozeMinutes: Int,
    dialogFlags: Int
) {
    // The payload is loaded on IO only for task ids of 0 or more; for negative ids it stays null.
    val payload = if (taskId >= 0) withContext(Dispatchers.IO) { reminderDialogCoroutine(taskId) as Payload? } else null
    // The fallback order is a non-empty payload title, then defaultTitle, then the
    // reminder_dialog_title string. For example, if the payload title and defaultTitle are both
    // empty, the string resource is used.
    val title = payload?.title?.takeIf { it.isNotEmpty() } ?: defaultTitle
        .ifEmpty { getString(R.string.reminder_dialog_title) }
    val message = payload?.message?.takeIf { it.isNotEmpty() } ?: defaultMessage

    if (taskId >= 0 && message.isNotEmpty()) {
        // The notification is posted with the locked flag set to false.
        ReminderNotifier.showReminder(applicationContext, taskId, title, message, snoozeMinutes, false)
    }

    val root = layoutInflater.inflate(R.layout.dialog_reminder_alert, null, false)
    // A missing view raises an exception that names the view's resource ID.
    fun missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    val btnOk = ViewBindings.findChildViewById<MaterialButton>(root, R.id.btnReminderOk)
        ?: missingView(R.id.btnReminderOk)
    val tvMessage = ViewBindings.findChildViewById<TextView>(root, R.id.tvReminderMessage)
        ?: missingView(R.id.tvReminderMessage)
    val tvTitle = ViewBindings.findChildViewById<TextView>(root, R.id.tvReminderTitle)
        ?: missingView(R.id.tvReminderTitle)
    // The layout's root view must be a MaterialCardView, or this cast throws.
    val card = root as MaterialCardView
    tvTitle.text = title
    tvMessage.text = message

    // Because the dialog is non-cancelable, back and outside taps do not close it, so OK is the
    // intended way out.
    val dialog = AlertDialog.Builder(this)
        .setView(card)
        .setCancelable(false)
        .create()

    dialog.setOnShowListener {
        WindowCompat.setDecorFitsSystemWindows(dialog.window ?: return@setOnShowListener, false)
    }

    btnOk.setOnClickListener {
        // The task is marked complete only when dialogFlags is non-zero and the id is valid, but
        // the snooze is cancelled in every case.
        if (dialogFlags != 0 && taskId >= 0) ReminderNotifier.markReminderComplete(this, taskId)
        ReminderNotifier.cancelSnooze(taskId)
        dialog.dismiss()
        finishAndRemoveTask()
    }

    // The isFinishing check skips a second finish after the OK handler has already closed the
    // activity.
    dialog.setOnDismissListener { if (!isFinishing) finishAndRemoveTask() }
    dialog.show()
}
