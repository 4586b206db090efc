/*
 * Arms reminders by setting the "armed" flag and, on first arming only, enqueueing a periodic
 * watchdog worker; every call then reschedules all alarms on the IO dispatcher, whether it was
 * already armed or not.
 */
package app.finance

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.galnobex.worker.ReminderWatchdogWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

object ArmWatchdogAction {

    suspend operator fun invoke(context: Context) {
        val ctx = context.applicationContext
        val armed = ctx.applicationContext
            .getSharedPreferences("reminder_arm", Context.MODE_PRIVATE)
            .getBoolean("armed", false)
        // The flag and worker are set up only on the first call; later calls go straight to
        // rescheduling.
        if (!armed) {
            ctx.applicationContext
                .getSharedPreferences("reminder_arm", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("armed", true)
                .apply()

            val workRequest = PeriodicWorkRequestBuilder<ReminderWatchdogWorker>(
                repeatInterval = 15,
                repeatIntervalTimeUnit = TimeUnit.MINUTES
            ).build()
            // The unique name with the UPDATE policy keeps a single 15-minute job across repeated
            // enqueues. RescheduleTasksAction uses the same name, so both paths share that job.
            WorkManager.getInstance(ctx.applicationContext)
                .enqueueUniquePeriodicWork(
                    "galnobex_reminder_watchdog",
                    ExistingPeriodicWorkPolicy.UPDATE,
                    workRequest
                )
        }
        withContext(Dispatchers.IO) {
            AlarmScheduler.rescheduleAll(ctx)
        }
    }
}
