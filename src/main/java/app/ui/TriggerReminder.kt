/*
 * Handles a fired reminder alarm. It loads the task on IO and asks AlarmScheduler whether the
 * trigger still applies. If it does, it schedules the alarm again, shows the reminder with a lock
 * state, and registers the reminder with ReminderScheduler. The activity finishes in every case.
 */
package app.ui

import android.app.KeyguardManager
import android.content.Context
import android.os.PowerManager
import app.finance.ActivityCounter
import app.finance.AlarmScheduler
import app.finance.ReminderNotifier
import com.galnobex.ReminderTriggerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import reminder.ReminderScheduler

internal suspend fun ReminderTriggerActivity.triggerReminder(
    triggerTime: Long,
    taskId: Long,
    repeatType: Int,
    title: String,
    message: String
) {
    // The task may be null. isStillValid decides what that means.
    val task = withContext(Dispatchers.IO) { loadTaskSuspend(taskId) }
    val currentTime = System.currentTimeMillis()
    // The validity check receives the task (which may be null), the trigger time and the current
    // time together.
    val shouldTrigger = AlarmScheduler.isStillValid(this@triggerReminder, task, triggerTime, currentTime)

    if (shouldTrigger) {
        AlarmScheduler.scheduleAlarm(this@triggerReminder, taskId, repeatType, triggerTime)

        // Counted as locked unless the screen is on and the keyguard is off
        var locked = true
        // With no started activities, locked stays true. With the screen on, it takes the keyguard
        // state: for example, screen on with the keyguard off gives false.
        if (ActivityCounter.startedCount > 0) {
            val appContext = applicationContext
            val powerManager = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (powerManager.isInteractive) {
                locked = (appContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
            }
        }
        ReminderNotifier.showReminder(applicationContext, taskId, title, message, repeatType, locked)

        // A triggerTime of 0 or less skips ReminderScheduler, while the alarm scheduling and the
        // notification above still happen.
        if (triggerTime > 0) {
            ReminderScheduler.INSTANCE.scheduleReminder(applicationContext, taskId, repeatType, triggerTime, title, message)
        }
    }

    // The activity also finishes when the reminder is skipped.
    finish()
}
