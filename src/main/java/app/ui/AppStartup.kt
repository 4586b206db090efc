/*
 * Schedules the watchdog for the given app on the IO dispatcher, suspending the caller until it
 * returns.
 */
package app.ui

import app.finance.WatchdogScheduler
import com.galnobex.GalnoBexApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun appStartup(app: GalnoBexApp) {
    withContext(Dispatchers.IO) { WatchdogScheduler.scheduleWatchdog(app) }
}
