/*
 * Posts due task reminders, builds reminder notification text, computes a task's next due date and
 * runs the due-day picker dialog. notifyDueTasks reads the active tasks and tests each reminder
 * slot against a ten-minute window and AlarmScheduler.shouldFire. Each due slot is marked fired
 * and passed to ReminderNotifier with flags derived from the screen state. The build methods use
 * the same title string and reminderMessage text as notifyDueTasks.
 */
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
     * Returns how many reminders were posted. When reminders are not armed, it returns 0 without
     * touching the database.
     */
    @JvmStatic
    suspend fun notifyDueTasks(context: Context, silentWhenScreenOff: Boolean): Int {
        val armed = context.applicationContext
            .getSharedPreferences("reminder_arm", Context.MODE_PRIVATE)
            .getBoolean("armed", false)
        if (!armed) return 0

        val ctx = context.applicationContext
        val localized = AlarmScheduler.localizedContext(ctx)
        val now = System.currentTimeMillis()
        val activeTasks = AppDatabase.getDatabase(localized).taskDao().getActiveTasks()
        var count = 0
        val title = localized.getString(R.string.notification_title)

        for (task in activeTasks) {
            if (task.status != TaskStatus.PENDING && task.status != TaskStatus.UPCOMING) continue

            val times = AlarmScheduler.reminderTimes(localized, task)
            // The slot is the time's index in the list. It is passed with the task id, so each
            // reminder time of a task is checked and marked on its own.
            for ((slot, reminderAt) in times.withIndex()) {
                if (reminderAt <= 0L) continue
                // A reminder is due for ten minutes after its scheduled time
                if (now >= reminderAt && now <= reminderAt + 600_000L && AlarmScheduler.shouldFire(localized, task.id, slot, reminderAt, now)) {
                    val message = AlarmScheduler.reminderMessage(localized, task)
                    // Marking comes before posting, so the slot is recorded even if postReminder
                    // throws.
                    AlarmScheduler.markFired(localized, task.id, slot, reminderAt)
                    // The screen counts as off when no activity is started, when the device is not
                    // interactive, or when the keyguard is locked. For example, a started app
                    // behind the lock screen gives true.
                    val screenOff = if (ActivityCounter.startedCount <= 0) {
                        true
                    } else {
                        val appContext = localized.applicationContext
                        val pm = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
                        if (!pm.isInteractive) {
                            true
                        } else {
                            (appContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
                        }
                    }
                    // silentWhenScreenOff only takes effect when the screen is off, where the dialog shows too;
                    // with the screen on, the dialog only stands in for notifications that are turned off.
                    ReminderNotifier.postReminder(localized, task.id, title, message, slot, silentWhenScreenOff && screenOff, screenOff, fallbackDialog = !screenOff)
                    count++
                }
            }
        }

        return count
    }

    @JvmStatic
    fun setDayText(activity: AppCompatActivity, textView: TextView, day: Int, isBilling: Boolean) {
        // Days 1 to 31 show the formatted day in the primary color. Any other value shows the
        // placeholder in the hint color, whether isBilling is set or not.
        if (day in 1..31) {
            textView.text = activity.getString(R.string.task_due_day_format, day)
            textView.setTextColor(activity.getColor(R.color.text_primary))
        } else {
            if (isBilling) {
                textView.text = activity.getString(R.string.day_pick_placeholder)
                textView.setTextColor(activity.getColor(R.color.text_hint))
            } else {
                textView.text = activity.getString(R.string.day_pick_placeholder)
                textView.setTextColor(activity.getColor(R.color.text_hint))
            }
        }
    }

    fun buildNotificationData(context: Context, task: Task): Payload {
        val ctx = context.applicationContext
        val localized = AlarmScheduler.localizedContext(ctx)
        val title = localized.getString(R.string.notification_title)
        val message = AlarmScheduler.reminderMessage(localized, task)
        return Payload(title, message)
    }

    suspend fun buildNotificationById(context: Context, taskId: Long): Payload? {
        val ctx = context.applicationContext
        val database = AppDatabase.getDatabase(ctx)
        // Returns null when no task has this id.
        val task = database.taskDao().getTaskById(taskId) ?: return null
        return buildNotificationData(context, task)
    }

    /**
     * Monthly tasks, and tasks whose customDate is not positive, get this month's due day at
     * midnight, moved to next month if it falls before today. Other tasks return customDate as it
     * is, time of day included, even when it is in the past.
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
            // Clamping to the month's length turns dueDay 31 into April 30, or into February 28 in
            // a non-leap year.
            cal.set(Calendar.DAY_OF_MONTH, task.dueDay.coerceIn(1, 31).coerceAtMost(maxDay))
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            // Only dates before today's midnight roll over, so a due day of today stays. For
            // example, dueDay 3 on April 5 becomes May 3.
            if (cal.timeInMillis < today.timeInMillis) {
                cal.add(Calendar.MONTH, 1)
                // add may already have clamped the day (January 30 plus a month gives February 28
                // or 29), so the day is set again against the new month's length.
                val nextMaxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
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
        val binding = DueDaysBinding.inflate(activity.layoutInflater)

        val dialog = AlertDialog.Builder(activity)
            .setView(binding.root)
            .create()
        // The transparent background leaves only the inflated layout visible. The width is 92% of
        // the screen, for example 993 px on a 1080 px display.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val dialogWidth = (activity.resources.displayMetrics.widthPixels * 0.92f).toInt()
        dialog.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (forBilling) {
            binding.titleText.text = activity.getString(R.string.task_pick_billing_day_title)
            binding.hintText.text = activity.getString(R.string.task_pick_billing_day_hint)
        } else {
            binding.titleText.text = activity.getString(R.string.task_pick_due_day_title)
            binding.hintText.text = activity.getString(R.string.task_pick_due_day_hint)
        }
        // Out-of-range selections open the adapter on day 1.
        val initialDay = if (selectedDay in 1..31) selectedDay else 1
        val adapter = DayAdapter(initialDay) { day ->
            onPicked(day as Int)
            dialog.dismiss()
        }
        binding.recyclerDueDays.layoutManager = GridLayoutManager(activity, 7)
        binding.recyclerDueDays.adapter = adapter

        dialog.show()
    }
}
