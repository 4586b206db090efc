/*
 * Builds, posts and clears the ongoing alarm notifications for task reminders. notifyReminder
 * builds a notification whose tap and full-screen intents open ReminderDialogActivity. Its action
 * button broadcasts to ReminderDismissReceiver. postReminder and showReminder instead hand the
 * work to ReminderAlertTask on the main thread. cancelReminder and cancelSnooze stop the ringtone
 * and release the wake lock shared through AlarmScheduler, and cancelReminder also removes the
 * notification by its packed id.
 */
package app.finance

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.galnobex.R
import com.galnobex.ReminderDialogActivity
import com.galnobex.receiver.ReminderDismissReceiver
import kotlinx.coroutines.launch

object ReminderNotifier {

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    var lastTitle: String? = null

    @JvmField
    var lastTaskId: Long = 0

    // Each task has several reminder slots; the slot index is packed into the last decimal digit.
    @JvmStatic
    fun notificationId(slotIndex: Int, taskId: Long): Int =
        (taskId * 10 + slotIndex).toInt()

    /**
     * On Android 14 and later the user can revoke full-screen intents, so the manager is asked;
     * earlier versions always report true.
     */
    fun canUseFullScreenIntent(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            context.getSystemService(NotificationManager::class.java).canUseFullScreenIntent()
        } else true
    }

    fun createDialogIntent(
        context: Context,
        taskId: Long,
        notificationId: Int,
        message: String,
        slotIndex: Int
    ): Intent {
        // These flags bring an existing dialog activity forward instead of stacking a new one for
        // each reminder.
        return Intent(context, ReminderDialogActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            putExtra("extra_task_id", taskId)
            putExtra("extra_notification_id", notificationId)
            putExtra("extra_slot_index", slotIndex)
            // The title is read from the localized context, while the message is passed through
            // exactly as given.
            val title = AlarmScheduler.localizedContext(context.applicationContext)
                .getString(R.string.reminder_dialog_title)
            putExtra("extra_reminder_title", title)
            putExtra("extra_reminder_message", message)
        }
    }

    fun buildNotification(
        context: Context,
        taskId: Long,
        title: String,
        message: String,
        slotIndex: Int,
        silent: Boolean
    ): Notification {
        // Example: task 42 at slot 3 gives id 423, which is used for the notification and as the
        // tap request code.
        val id = notificationId(slotIndex, taskId)
        val dialogIntent = createDialogIntent(context, taskId, id, message, slotIndex)
        // The request code is the notification id, so each task and slot keeps its own
        // PendingIntent, and FLAG_UPDATE_CURRENT refreshes only that one's extras.
        val contentIntent = PendingIntent.getActivity(
            context, id, dialogIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val dismissIntent = Intent(context, ReminderDismissReceiver::class.java).apply {
            action = "com.galnobex.REMINDER_DISMISS"
            putExtra("notification_id", id)
            putExtra("task_id", taskId)
            putExtra("slot_index", slotIndex)
        }
        // The dismiss broadcast uses 100000 plus the id, e.g. 100423, and carries the id, task and
        // slot the receiver needs.
        val dismissPi = PendingIntent.getBroadcast(
            context, 100000 + id, dismissIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The notification is ongoing and not auto-cancelled, so it stays until something cancels
        // it by id, as cancelReminder does.
        val builder = NotificationCompat.Builder(context, "galnobex_alarm")
            .setSmallIcon(R.drawable.ic_stat_alarm)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setAutoCancel(false)
            .setOngoing(true)
            .setOnlyAlertOnce(false)
            .setWhen(System.currentTimeMillis())
            .setShowWhen(true)
            .setContentIntent(contentIntent)
            .addAction(
                R.drawable.ic_check_white,
                context.getString(R.string.reminder_dismiss_action),
                dismissPi
            )
        // Silent posts make no sound or vibration and never get the full-screen intent below.
        if (silent) {
            builder.setSilent(true)
            builder.setDefaults(0)
            @Suppress("DEPRECATION")
            builder.setVibrate(null)
        } else {
            // The vibration pattern has no initial delay, then three 600 ms buzzes separated by
            // 200 ms pauses.
            builder.setDefaults(Notification.DEFAULT_ALL)
            @Suppress("DEPRECATION")
            builder.setVibrate(longArrayOf(0, 600, 200, 600, 200, 600))
        }
        if (!silent && canUseFullScreenIntent(context)) {
            // The full-screen intent reuses the dialog Intent under request code id + 50000, e.g.
            // 50423, so it is a separate PendingIntent from the tap one.
            val fullScreenPi = PendingIntent.getActivity(
                context, id + 50000, dialogIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            builder.setFullScreenIntent(fullScreenPi, true)
        }
        return builder.build()
    }

    fun postReminder(
        context: Context,
        taskId: Long,
        title: String,
        message: String,
        slotIndex: Int,
        silent: Boolean,
        showDialog: Boolean,
        fallbackDialog: Boolean
    ) {
        val action = ReminderAlertTask(
            context, taskId, title, message, slotIndex, silent,
            showDialog, fallbackDialog
        )
        // On the main thread the alert runs at once, before postReminder returns; from any other
        // thread it is queued on mainHandler and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run()
        } else {
            mainHandler.post(Runnable(action::run))
        }
    }

    fun showReminder(
        context: Context,
        taskId: Long,
        title: String,
        message: String,
        slotIndex: Int,
        launchDialog: Boolean
    ) {
        // This call is always silent with no fallback dialog; launchDialog only decides
        // showDialog.
        postReminder(
            context = context,
            taskId = taskId,
            title = title,
            message = message,
            slotIndex = slotIndex,
            silent = true,
            showDialog = launchDialog,
            fallbackDialog = false
        )
    }

    fun cancelReminder(context: Context, notificationId: Int) {
        RingtonePlayer.stopAlarm()
        // The wake lock is shared through AlarmScheduler; it is released only if still held, and
        // the field is cleared afterwards.
        AlarmScheduler.wakeLock?.let { lock ->
            if (lock.isHeld) lock.release()
        }
        AlarmScheduler.wakeLock = null
        // This needs the same packed id that notifyReminder posted with, e.g. 423 for task 42 at
        // slot 3.
        NotificationManagerCompat.from(context).cancel(notificationId)
    }

    fun notifyReminder(
        context: Context,
        taskId: Long,
        title: String,
        message: String,
        slotIndex: Int,
        silent: Boolean
    ) {
        val appContext = context.applicationContext
        val notificationId = notificationId(slotIndex, taskId)
        val notification = buildNotification(
            appContext, taskId, title, message, slotIndex, silent
        )
        // A SecurityException from the compat manager triggers one retry through the platform
        // NotificationManager.
        try {
            NotificationManagerCompat.from(appContext).notify(notificationId, notification)
        } catch (e: SecurityException) {
            // Fall back to the platform manager; failures here are ignored
            try {
                val manager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.notify(notificationId, notification)
            } catch (e: Exception) {}
        }
    }

    /** Completes the task on the shared app scope, as the reminder's dismiss button does (CompleteTaskTask). */
    fun markReminderComplete(context: Context, taskId: Long) {
        CoroutineScopes.scope.launch { CompleteTaskTask(context, taskId).run() }
    }

    /**
     * Stops the ringing reminder: the ringtone and its wake lock, as the dismiss paths do. The app
     * keeps no separate snooze alarm, so there is nothing else of [taskId] to cancel.
     */
    fun cancelSnooze(taskId: Long) {
        RingtonePlayer.stopAlarm()
        AlarmScheduler.wakeLock?.let { lock ->
            if (lock.isHeld) lock.release()
        }
        AlarmScheduler.wakeLock = null
    }
}
