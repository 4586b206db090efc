/*
 * Handles one alarm firing for a task. It reads the task id, slot and trigger time from the
 * intent, and stops if AlarmScheduler says to skip or the loaded task is no longer valid.
 * Otherwise it builds the notification, passes the slot and trigger time back to AlarmScheduler
 * and ReminderScheduler, and shows the reminder. Monthly rescheduling runs on a separate
 * coroutine. The finally block releases the wake lock and finishes the pending result, so every
 * early return still closes both.
 */
package app.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import com.galnobex.database.AppDatabase
import com.galnobex.receiver.AlarmReceiver
import app.finance.AlarmScheduler
import app.finance.ReminderNotifier
import app.finance.TaskReminderHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reminder.ReminderScheduler

/**
 * 类名：AlarmFireJob
 *
 * 简介：定时任务触发时拉起提醒与重排流程。
 *
 * 功能：
 * - 校验触发有效性并构建提醒。
 * - 重排下一次定时任务并显示提醒。
 * - 触发月度任务重排。
 */
internal suspend fun AlarmFireJob(
    intent: Intent,
    context: Context,
    receiver: AlarmReceiver,
    lock: PowerManager.WakeLock,
    result: BroadcastReceiver.PendingResult
) {
    try {
        // A missing task_id reads as -1 and a missing trigger_at as 0, and both still reach
        // shouldSkip.
        val taskId = intent.getLongExtra("task_id", -1L)
        val slotIndex = intent.getIntExtra("slot_index", 0)
        val triggerAt = intent.getLongExtra("trigger_at", 0L)
        if (AlarmScheduler.shouldSkip(context, taskId, slotIndex, triggerAt)) {
            return
        }
        val db = AppDatabase.getDatabase(context)
        val task = db.taskDao().getTaskById(taskId)
        if (!AlarmScheduler.isStillValid(context, task, triggerAt, System.currentTimeMillis())) {
            return
        }
        val notification = TaskReminderHelper.buildNotificationById(context, taskId) ?: return
        // With a trigger time of 0 both scheduling calls are skipped, but the reminder is still
        // shown.
        if (triggerAt > 0L) {
            AlarmScheduler.scheduleAlarm(context, taskId = taskId, slotIndex = slotIndex, triggerAt = triggerAt)
        }
        ReminderNotifier.showReminder(
            context = context,
            taskId = taskId,
            title = notification.title,
            message = notification.message,
            slotIndex = slotIndex,
            true
        )
        if (triggerAt > 0L) {
            ReminderScheduler.INSTANCE.scheduleReminder(
                context,
                taskId,
                slotIndex,
                triggerAt,
                notification.title,
                notification.message
            )
        }
        // This launch is not awaited, so finish() in finally can run before the monthly reschedule
        // completes.
        CoroutineScope(Dispatchers.IO).launch {
            MonthlyRescheduleJob(context, taskId)
        }
    } finally {
        if (lock.isHeld) lock.release()
        result.finish()
    }
}
