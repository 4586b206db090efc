package app.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.os.PowerManager
import app.finance.TaskReminderHelper
import app.finance.WatchdogScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 类名：ReminderRearmJob
 *
 * 简介：提醒重新布防流程入口。
 *
 * 功能：
 * - 校验布防状态并触发重排逻辑。
 * - 启动看门狗并收尾。
 */
internal suspend fun ReminderRearmJob(
    context: Context,
    lock: PowerManager.WakeLock,
    result: BroadcastReceiver.PendingResult
) {
    try {
        val prefs = context.applicationContext.getSharedPreferences("reminder_arm", Context.MODE_PRIVATE)
        // The flag defaults to false, so without a stored value neither the re-arm nor the due
        // check runs.
        val armed = prefs.getBoolean("armed", false)
        if (armed) {
            withContext(Dispatchers.IO) {
                WatchdogScheduler.scheduleWatchdog(context)
            }
            withContext(Dispatchers.IO) {
                TaskReminderHelper.notifyDueTasks(context, silentWhenScreenOff = true)
            }
        }
    } finally {
        // The watchdog starts whether or not reminders are armed, and even if re-arming throws. It
        // runs before the lock is released.
        WatchdogScheduler.startWatchdog(context)
        if (lock.isHeld) lock.release()
        result.finish()
    }
}
