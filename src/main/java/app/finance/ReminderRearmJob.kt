package app.finance

import android.content.Context
import kotlinx.coroutines.withContext
import s7.g0_2

/** Re-arms reminders. No-op unless reminders have been armed before. */
internal suspend fun rearmReminders(appContext: Context) {
    val prefs = appContext.applicationContext
        .getSharedPreferences("reminder_arm", Context.MODE_PRIVATE)
    // The flag is set only by armReminders with a non-empty list, so otherwise nothing here runs.
    if (!prefs.getBoolean("armed", false)) return

    withContext(
        g0_2.b,
        WidgetRefreshJob(appContext = appContext, updateReminders = true)
    )
    withContext(
        g0_2.b,
        RearmRemindersTask(appContext)
    )
    WatchdogScheduler.startWatchdog(appContext)
}
