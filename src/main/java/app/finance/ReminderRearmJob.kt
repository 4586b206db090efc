/*
 * Returns early unless the "armed" flag that armReminders sets is true, then runs
 * TaskReminderHelper.notifyDueTasks and RearmAlarmsTask in turn on the IO dispatcher, and finally
 * starts the watchdog.
 */
package app.finance

import android.content.Context
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/** Re-arms reminders. No-op unless reminders have been armed before. */
internal suspend fun rearmReminders(appContext: Context) {
    val prefs = appContext.applicationContext
        .getSharedPreferences("reminder_arm", Context.MODE_PRIVATE)
    if (!prefs.getBoolean("armed", false)) return

    withContext(
        Dispatchers.IO,
        { TaskReminderHelper.notifyDueTasks(appContext, true) }
    )
    withContext(
        Dispatchers.IO,
        { RearmAlarmsTask(appContext).run() }
    )
    WatchdogScheduler.startWatchdog(appContext)
}
