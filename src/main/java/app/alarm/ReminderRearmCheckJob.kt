/*
 * Checks the "armed" flag in the private "reminder_arm" preferences and, when it is set, schedules
 * the watchdog on the IO dispatcher and then starts it. The pending broadcast result is finished
 * in finally whatever happens.
 */
@file:JvmName("ReminderRearmCheckJob")

package app.alarm

import android.content.BroadcastReceiver
import android.content.Context
import app.finance.WatchdogScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 类名：ReminderRearmCheckJob
 *
 * 简介：提醒重新布防检查流程入口。
 *
 * 功能：
 * - 校验布防状态并触发重排。
 * - 启动看门狗并收尾。
 */
internal suspend fun ReminderRearmCheckJob(context: Context, result: BroadcastReceiver.PendingResult) {
    try {
        val prefs = context.applicationContext.getSharedPreferences("reminder_arm", Context.MODE_PRIVATE)
        // A missing flag reads as false, so the watchdog is neither scheduled nor started.
        val armed = prefs.getBoolean("armed", false)
        if (armed) {
            withContext(Dispatchers.IO) {
                WatchdogScheduler.scheduleWatchdog(context)
            }
            WatchdogScheduler.startWatchdog(context)
        }
    } finally {
        result.finish()
    }
}
