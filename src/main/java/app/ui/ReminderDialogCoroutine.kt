/*
 * Builds the reminder notification for the given id through TaskReminderHelper and returns it
 * untyped.
 */
package app.ui

import com.galnobex.ReminderDialogActivity
import app.finance.TaskReminderHelper

internal suspend fun ReminderDialogActivity.reminderDialogCoroutine(reminderId: Long): Any? {
        return TaskReminderHelper.buildNotificationById(this@reminderDialogCoroutine, reminderId)
}
