/*
 * Does nothing unless reminders are armed. When armed, it refreshes every active task, saves the
 * ones that changed, and reschedules each task's alarms. It then re-enqueues the periodic watchdog
 * worker and starts the alarm-based watchdog.
 */
package app.finance

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.galnobex.database.AppDatabase
import com.galnobex.worker.ReminderWatchdogWorker
import java.util.concurrent.TimeUnit

object RescheduleTasksAction {

    suspend operator fun invoke(context: Context) {
        val armed = context.applicationContext
            .getSharedPreferences("reminder_arm", Context.MODE_PRIVATE)
            .getBoolean("armed", false)
        if (!armed) return

        val ctx = context.applicationContext
        val database = AppDatabase.getDatabase(ctx)
        val activeTasks = database.taskDao().getActiveTasks()
        for (task in activeTasks) {
            // A task is written back only when it compares unequal after the refresh. Scheduling
            // always uses the refreshed copy.
            val updated = AlarmScheduler.refreshTask(task)
            if (updated != task) {
                database.taskDao().updateTask(updated)
            }
            AlarmScheduler.schedule(ctx, updated)
        }

        val workRequest = PeriodicWorkRequestBuilder<ReminderWatchdogWorker>(
            repeatInterval = 15,
            repeatIntervalTimeUnit = TimeUnit.MINUTES
        ).build()
        // This uses the same unique name and UPDATE policy as ArmWatchdogAction, so both paths
        // keep one shared periodic job.
        WorkManager.getInstance(ctx.applicationContext)
            .enqueueUniquePeriodicWork(
                "galnobex_reminder_watchdog",
                ExistingPeriodicWorkPolicy.UPDATE,
                workRequest
            )

        WatchdogScheduler.startWatchdog(ctx)
    }
}
