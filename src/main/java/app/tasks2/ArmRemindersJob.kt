/*
 * Sets the "armed" flag in reminder_arm preferences, which rearmReminders requires, then passes
 * each task to AlarmScheduler.schedule and starts the watchdog; an empty list returns before the
 * flag is touched.
 */
package app.tasks2

import android.app.Application
import android.content.Context
import app.finance.AlarmScheduler
import app.finance.WatchdogScheduler
import com.galnobex.model.Task

internal suspend fun armReminders(viewModel: TaskViewModel, tasks: List<Task>) {
    if (tasks.isEmpty()) return
    val app = viewModel.getApplication<Application>()
    app.applicationContext
        .getSharedPreferences("reminder_arm", Context.MODE_PRIVATE)
        .edit()
        .putBoolean("armed", true)
        .apply()
    tasks.forEach { AlarmScheduler.schedule(app, it) }
    WatchdogScheduler.startWatchdog(app)
}
