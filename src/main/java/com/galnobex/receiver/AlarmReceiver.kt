package com.galnobex.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import app.alarm.AlarmFireJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Target of a task's reminder alarm (AlarmScheduler, extras task_id, slot_index, trigger_at). The
 * broadcast stays open and the CPU awake until AlarmFireJob has shown the reminder.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val pending = goAsync()
        val appContext = context.applicationContext
        val powerManager = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        val lock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "galnobex:alarm")
        lock.acquire(60_000L)
        CoroutineScope(Dispatchers.IO).launch {
            AlarmFireJob(intent, appContext, this@AlarmReceiver, lock, pending)
        }
    }
}
