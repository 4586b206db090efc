package com.galnobex.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.finance.WatchdogScheduler

/**
 * Target of the watchdog alarm (action com.galnobex.WATCHDOG): arms the next watchdog check.
 * The re-arm of the reminders (app.alarm.ReminderRearmJob) joins here with the reminders issue.
 */
class ReminderWatchdogReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        WatchdogScheduler.startWatchdog(context)
    }
}
