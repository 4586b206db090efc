/*
 * Runs ArmWatchdogAction with this activity on the IO dispatcher, suspending until it returns.
 */
package app.ui

import app.finance.ArmWatchdogAction
import com.galnobex.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [ArmWatchdogAction] on the IO dispatcher. */
suspend fun MainActivity.startupTasks() {
    withContext(Dispatchers.IO) { ArmWatchdogAction(this@startupTasks) }
}
