package app.finance

import android.app.KeyguardManager
import android.content.Context
import android.os.PowerManager
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.bills.ui.DayAdapter
import app.layout.DueDaysBinding
import com.galnobex.R
import com.galnobex.database.AppDatabase
import com.galnobex.model.Task
import com.galnobex.model.TaskStatus
import java.util.Calendar

object TaskReminderHelper {

    /**
     * Posts a notification for each PENDING or UPCOMING reminder inside its window and returns how
     * many were posted. Returns 0 when reminders are not armed.
     */
    @JvmStatic
    suspend fun notifyDueTasks(context: Context, skipIfSystemNotifUp: Boolean): Int {
        val armed = context.applicationContext
            .getSharedPreferences("reminder_arm", Context.MODE_PRIVATE)
            .getBoolean("armed", false)
        if (!armed) return 0

        val ctx = context.applicationContext
        val c = AlarmScheduler.localizedContext(ctx)
        val now = System.currentTimeMillis()
        val activeTasks = AppDatabase.getDatabase(c).taskDao().getActiveTasks()
        var count = 0
        val title = c.getString(R.string.notification_title)

        for (task in activeTasks) {
            if (task.status != TaskStatus.PENDING && task.status != TaskStatus.UPCOMING) continue

            val times = AlarmScheduler.reminderTimes(c, task)
            for ((idx, ms) in times.withIndex()) {
                if (ms <= 0L) continue
                // A reminder is due for ten minutes after its scheduled time
                if (now >= ms && now <= ms + 600_000L && AlarmScheduler.shouldFire(c, task.id, idx, ms, now)) {
                    val message = AlarmScheduler.reminderMessage(c, task)
                    AlarmScheduler.markFired(c, task.id, idx, ms)
                    // The screen counts as off when no activity is started, the screen is not
                    // interactive, or the keyguard is locked.
                    val screenOff = if (ActivityCounter.startedCount <= 0) {
                        true
                    } else {
                        val appContext = c.applicationContext
                        val pm = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
                        if (!pm.isInteractive) {
                            true
                        } else {
                            (appContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
                        }
                    }
                    // The skip flag only takes effect when the screen is off. A screen-off
                    // notification is not auto-cancelled.
                    ReminderNotifier.postReminder(c, task.id, title, message, idx, skipIfSystemNotifUp && screenOff, screenOff, fallbackDialog = !screenOff)
                    count++
                }
            }
        }

        return count
    }

    @JvmStatic
    fun setDayText(activity: AppCompatActivity, tv: TextView, day: Int, isBilling: Boolean) {
        // Days 1..31 show the formatted day in the primary colour. Any other value, including 0,
        // shows the placeholder in the hint colour whatever isBilling is.
        if (day in 1..31) {
            tv.text = activity.getString(R.string.task_due_day_format, day)
            tv.setTextColor(activity.getColor(R.color.text_primary))
        } else {
            if (isBilling) {
                tv.text = activity.getString(R.string.day_pick_placeholder)
                tv.setTextColor(activity.getColor(R.color.text_hint))
            } else {
                tv.text = activity.getString(R.string.day_pick_placeholder)
                tv.setTextColor(activity.getColor(R.color.text_hint))
            }
        }
    }

    fun buildNotificationData(context: Context, task: Task): NotificationContent {
        val ctx = context.applicationContext
        val c = AlarmScheduler.localizedContext(ctx)
        val title = c.getString(R.string.notification_title)
        val message = AlarmScheduler.reminderMessage(c, task)
        return NotificationContent(title, message)
    }

    /**
     * Returns null when no task has this id.
     */
    suspend fun buildNotificationById(context: Context, taskId: Long): NotificationContent? {
        val ctx = context.applicationContext
        val database = AppDatabase.getDatabase(ctx)
        val task = database.taskDao().getTaskById(taskId) ?: return null
        return buildNotificationData(context, task)
    }

    /**
     * For monthly tasks, or with no custom date, returns midnight of this month's dueDay. If that
     * is before today, it returns the same day next month. A due day equal to today stays in this
     * month. Otherwise customDate is used unchanged.
     */
    fun computeNextDueDate(task: Task): Calendar {
        val now = Calendar.getInstance()
        val today = now.clone() as Calendar
        today.set(Calendar.HOUR_OF_DAY, 0)
        today.set(Calendar.MINUTE, 0)
        today.set(Calendar.SECOND, 0)
        today.set(Calendar.MILLISECOND, 0)
        return if (task.repeatMonthly || task.customDate <= 0) {
            val cal = Calendar.getInstance()
            cal.set(Calendar.YEAR, now.get(Calendar.YEAR))
            cal.set(Calendar.MONTH, now.get(Calendar.MONTH))
            val maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
            // dueDay is clamped to 1..31 and then to the month length. Example: 0 becomes 1; 31 in
            // a 30-day month becomes 30.
            cal.set(Calendar.DAY_OF_MONTH, task.dueDay.coerceIn(1, 31).coerceAtMost(maxDay))
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            if (cal.timeInMillis < today.timeInMillis) {
                cal.add(Calendar.MONTH, 1)
                val nextMaxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
                // The day is set again after add(), because add() keeps the shortened day.
                // Example: 30 carried into a 31-day month is restored to 31.
                cal.set(Calendar.DAY_OF_MONTH, task.dueDay.coerceIn(1, 31).coerceAtMost(nextMaxDay))
            }
            cal
        } else {
            val cal = Calendar.getInstance()
            cal.timeInMillis = task.customDate
            cal
        }
    }

    @JvmStatic
    fun showDayPicker(
        activity: AppCompatActivity,
        forBilling: Boolean,
        selectedDay: Int,
        onPicked: (Int) -> Unit
    ) {
        val b = DueDaysBinding.inflate(activity.layoutInflater)

        val dialog = AlertDialog.Builder(activity)
            .setView(b.root)
            .create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The dialog is 92% of the screen width in pixels.
        val dpWidth = (activity.resources.displayMetrics.widthPixels * 0.92f).toInt()
        dialog.window?.setLayout(dpWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (forBilling) {
            b.titleText.text = activity.getString(R.string.task_pick_billing_day_title)
            b.hintText.text = activity.getString(R.string.task_pick_billing_day_hint)
        } else {
            b.titleText.text = activity.getString(R.string.task_pick_due_day_title)
            b.hintText.text = activity.getString(R.string.task_pick_due_day_hint)
        }
        // A preselected day outside 1..31 falls back to day 1.
        val sel = if (selectedDay in 1..31) selectedDay else 1
        val adapter = DayAdapter(sel) { day ->
            onPicked(day as Int)
            dialog.dismiss()
        }
        // Seven columns, one row per week of days.
        b.dayGrid.layoutManager = GridLayoutManager(activity, 7)
        b.dayGrid.adapter = adapter

        dialog.show()
    }
}

/** A reminder's title and message (Payload) under the name TaskReminderHelper builds it by. */
typealias NotificationContent = Payload

/** The day grid of the day picker under this file's name. */
private val DueDaysBinding.dayGrid get() = recyclerDueDays
