package app.finance

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.util.AppHelper

/**
 * Shows one reminder on the main thread (ReminderNotifier.postReminder): the alarm notification,
 * and the reminder dialog when asked for, or in place of the notification when the user has
 * turned notifications off (fallbackDialog). With the dialog the alert sounds (ReminderAlertService's
 * SHOW mode) until the reminder is dismissed.
 */
class ReminderAlertTask(
    private val context: Context,
    private val taskId: Long,
    private val title: String,
    private val message: String,
    private val slotIndex: Int,
    private val silent: Boolean,
    private val showDialog: Boolean,
    private val fallbackDialog: Boolean
) : Runnable {
    override fun run() {
        val appContext = context.applicationContext
        ReminderNotifier.notifyReminder(appContext, taskId, title, message, slotIndex, silent)
        val notificationsOff = !NotificationManagerCompat.from(appContext).areNotificationsEnabled()
        if (showDialog || (fallbackDialog && notificationsOff)) {
            val intent = ReminderNotifier.createDialogIntent(
                appContext, taskId, ReminderNotifier.notificationId(slotIndex, taskId), message, slotIndex
            )
            // A refused start (background limits) leaves the notification alone.
            try {
                appContext.startActivity(intent)
                AppHelper.showReminder(appContext, taskId, slotIndex, title, message)
            } catch (e: RuntimeException) {
            }
        }
    }
}
