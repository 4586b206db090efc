package com.galnobex.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.PowerManager
import app.finance.AlarmScheduler
import app.finance.ReminderNotifier
import app.finance.RingtonePlayer

/**
 * The sounding reminder: com.galnobex.action.SHOW_REMINDER (extras task_id, slot_index, title,
 * message; started as a foreground service) puts the reminder's notification in the foreground,
 * plays the alarm sound and keeps the CPU awake; com.galnobex.action.DISMISS_REMINDER stops the
 * sound, releases the wake lock and stops the service.
 */
class ReminderAlertService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_SHOW -> {
                val taskId = intent.getLongExtra("task_id", -1L)
                val slotIndex = intent.getIntExtra("slot_index", 0)
                val title = intent.getStringExtra("title") ?: ""
                val message = intent.getStringExtra("message") ?: ""
                // The notification stays silent: the looping alarm sound is the service's own.
                startForeground(
                    ReminderNotifier.notificationId(slotIndex, taskId),
                    ReminderNotifier.buildNotification(this, taskId, title, message, slotIndex, true)
                )
                RingtonePlayer.playAlarm(this)
                if (AlarmScheduler.wakeLock == null) {
                    val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
                    val lock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "galnobex:alert")
                    lock.acquire(10 * 60_000L)
                    AlarmScheduler.wakeLock = lock
                }
            }
            ACTION_DISMISS -> {
                RingtonePlayer.stopAlarm()
                AlarmScheduler.wakeLock?.let { if (it.isHeld) it.release() }
                AlarmScheduler.wakeLock = null
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    companion object {
        const val ACTION_SHOW = "com.galnobex.action.SHOW_REMINDER"
        const val ACTION_DISMISS = "com.galnobex.action.DISMISS_REMINDER"

        /** Read, without effect, by ReminderDismissClickListener. */
        const val BASE_VALUE = 0
    }
}
