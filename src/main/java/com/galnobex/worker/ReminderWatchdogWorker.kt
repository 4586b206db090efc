package com.galnobex.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.finance.TaskReminderHelper
import app.finance.WatchdogScheduler

/**
 * The periodic watchdog (unique work "galnobex_reminder_watchdog", every 15 minutes): posts the
 * reminders now due that no alarm delivered, then arms the alarm watchdog again.
 */
class ReminderWatchdogWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        TaskReminderHelper.notifyDueTasks(applicationContext, false)
        WatchdogScheduler.startWatchdog(applicationContext)
        return Result.success()
    }
}
