/*
 * Delegates re-arming to WatchdogScheduler.scheduleWatchdog from a coroutine.
 */
package app.finance

import android.content.Context

class RearmAlarmsTask(private val context: Context) {
    suspend fun run() {
        WatchdogScheduler.scheduleWatchdog(context)
    }
}
