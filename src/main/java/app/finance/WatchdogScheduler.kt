/*
 * Keeps one wake-up alarm that triggers the watchdog receiver, spaced by how close the nearest
 * pending reminder is. The alarm is cancelled when reminders are unarmed or when no pending or
 * upcoming task remains. Every schedule and cancel builds the same PendingIntent (same receiver,
 * package, action and request code 888888), so each new alarm replaces the previous one and cancel
 * can find it. startWatchdog lets non-suspending callers run scheduleWatchdog on a background
 * scope.
 */
package app.finance

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.galnobex.database.AppDatabase
import com.galnobex.model.TaskStatus
import com.galnobex.receiver.ReminderWatchdogReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object WatchdogScheduler {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope and later launches.
     * Dispatchers.IO suits the database read.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun scheduleWatchdog(context: Context) {
        val armed = context.applicationContext
            .getSharedPreferences("reminder_arm", Context.MODE_PRIVATE)
            .getBoolean("armed", false)
        if (!armed) {
            cancelWatchdog(context)
            return
        }

        val database = AppDatabase.getDatabase(context)
        val activeTasks = database.taskDao().getActiveTasks()

        // With nothing pending or upcoming there is nothing to wake for, so the alarm is removed
        // rather than left running.
        if (activeTasks.none { it.status == TaskStatus.PENDING || it.status == TaskStatus.UPCOMING }) {
            cancelWatchdog(context)
            return
        }

        val now = System.currentTimeMillis()
        var insideWindow = false
        var nearest = Long.MAX_VALUE

        // The scan stops at the first slot that is inside its ten-minute window and accepted by
        // shouldFire. Otherwise it keeps the earliest future reminder in nearest.
        for (task in activeTasks) {
            if (task.status != TaskStatus.PENDING && task.status != TaskStatus.UPCOMING) continue
            val times = AlarmScheduler.reminderTimes(context, task)
            for ((slot, reminderAt) in times.withIndex()) {
                if (reminderAt <= 0L) continue
                if (now >= reminderAt && now <= reminderAt + 600_000L &&
                    AlarmScheduler.shouldFire(context, task.id, slot, reminderAt, now)
                ) {
                    insideWindow = true
                    break
                }
                if (reminderAt > now) nearest = minOf(nearest, reminderAt)
            }
            if (insideWindow) break
        }

        // Check more often the closer the next reminder is
        val intervalMs = when {
            insideWindow -> 15_000L
            nearest != Long.MAX_VALUE -> {
                val diff = nearest - now
                when {
                    diff <= 30 * 60_000L -> 15_000L
                    diff <= 6 * 3600_000L -> 3 * 60_000L
                    else -> 15 * 60_000L
                }
            }
            else -> {
                15 * 60_000L
            }
        }

        // The delay counts from a fresh clock reading taken after the database work, not from the
        // earlier now.
        val triggerAt = System.currentTimeMillis() + intervalMs
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, ReminderWatchdogReceiver::class.java).apply {
            setPackage(context.packageName)
            action = "com.galnobex.WATCHDOG"
        }
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            888888,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        try {
            // On Android 12 and later, exact alarms need permission. Without it, an inexact alarm
            // that is allowed while idle is used, and a SecurityException falls back to that same
            // inexact form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val canExact = (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
                if (!canExact) {
                    alarmManager.setAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        triggerAt,
                        pendingIntent
                    )
                } else {
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        triggerAt,
                        pendingIntent
                    )
                }
            } else {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerAt,
                    pendingIntent
                )
            }
        } catch (e: SecurityException) {
            alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerAt,
                pendingIntent
            )
        }
    }

    fun cancelWatchdog(context: Context) {
        val ctx = context.applicationContext
        val alarmManager = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(ctx, ReminderWatchdogReceiver::class.java).apply {
            setPackage(ctx.packageName)
            action = "com.galnobex.WATCHDOG"
        }
        val pendingIntent = PendingIntent.getBroadcast(
            ctx,
            888888,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pendingIntent)
    }

    /**
     * Returns at once. The scheduling runs on the IO scope with only the application context, so
     * the caller's context is not kept by the coroutine.
     */
    fun startWatchdog(context: Context) {
        val applicationContext = context.applicationContext
        scope.launch {
            scheduleWatchdog(applicationContext)
        }
    }
}
