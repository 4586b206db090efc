package com.galnobex.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import app.alarm.ReminderRearmJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Target of the watchdog alarm (WatchdogScheduler, action com.galnobex.WATCHDOG): ReminderRearmJob
 * posts the reminders now due and arms the next check, with the broadcast kept open and the CPU
 * awake until it is done.
 */
class ReminderWatchdogReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "com.galnobex.WATCHDOG") return
        val pending = goAsync()
        val appContext = context.applicationContext
        val powerManager = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        val lock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "galnobex:watchdog")
        lock.acquire(60_000L)
        CoroutineScope(Dispatchers.IO).launch {
            ReminderRearmJob(appContext, lock, pending)
        }
    }
}
