/*
 * Runs watchdog scheduling for the notification settings screen on the IO dispatcher, suspending
 * the caller until it finishes.
 */
package app.ui

import app.finance.WatchdogScheduler
import com.galnobex.NotificationPrefsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 通知设置页的后台任务：在 IO 线程执行 [WatchdogScheduler.scheduleWatchdog]。 */
class NotificationPrefsLoadJob(private val activity: NotificationPrefsActivity) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) { WatchdogScheduler.scheduleWatchdog(activity) }
    }
}
