package com.galnobex.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.finance.AlarmScheduler
import app.finance.Payload
import app.finance.ReminderNotifier
import com.galnobex.database.AppDatabase

/**
 * One delivery of a fired reminder (ReminderScheduler: now, then after 90 s, 5 min and 15 min):
 * the reminder is shown again unless its slot was dismissed or its task is gone or completed.
 */
class ReminderDeliveryWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val taskId = inputData.getLong("task_id", -1L)
        val slotIndex = inputData.getInt("slot_index", 0)
        val triggerAt = inputData.getLong("trigger_at", 0L)
        val payload = Payload(inputData.getString("title") ?: "", inputData.getString("message") ?: "")
        if (AlarmScheduler.shouldSkip(applicationContext, taskId, slotIndex, triggerAt)) {
            return Result.success()
        }
        val task = AppDatabase.getDatabase(applicationContext).taskDao().getTaskById(taskId)
        if (!AlarmScheduler.isStillValid(applicationContext, task, triggerAt, System.currentTimeMillis())) {
            return Result.success()
        }
        ReminderNotifier.showReminder(applicationContext, taskId, payload.title, payload.message, slotIndex, true)
        return Result.success()
    }

    /** Expedited work runs as a foreground service before API 31: the reminder's own notification. */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val taskId = inputData.getLong("task_id", -1L)
        val slotIndex = inputData.getInt("slot_index", 0)
        return ForegroundInfo(
            ReminderNotifier.notificationId(slotIndex, taskId),
            ReminderNotifier.buildNotification(
                applicationContext, taskId, inputData.getString("title") ?: "",
                inputData.getString("message") ?: "", slotIndex, true
            )
        )
    }
}
