/*
 * Turns a due date into reminder timestamps at fixed hours of that day, and formats an hour and
 * minute as text according to the saved language preference.
 */
package app.finance

import android.content.Context
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashSet
import java.util.Locale

object ReminderSchedule {
    val reminderHours: List<Int> = listOf(12, 21)

    /**
     * Keeps the due date's calendar day and time zone and replaces only the time. For a due date
     * on the 15th, it returns 12:00:00.000 and 21:00:00.000 on the 15th.
     */
    fun computeReminderMillis(nextDueDate: Calendar): List<Long> {
        val results = ArrayList<Long>()
        for (hour in reminderHours) {
            val reminderTime = nextDueDate.clone() as Calendar
            reminderTime.set(Calendar.HOUR_OF_DAY, hour)
            reminderTime.set(Calendar.MINUTE, 0)
            reminderTime.set(Calendar.SECOND, 0)
            reminderTime.set(Calendar.MILLISECOND, 0)
            results.add(reminderTime.timeInMillis)
        }
        // Drop duplicates, then order by time
        return LinkedHashSet(results).toList().sorted()
    }

    fun formatTime(context: Context, hour: Int, minute: Int): String {
        val prefs = context.getSharedPreferences("galnobex_locale", Context.MODE_PRIVATE)
        // A missing or null language falls back to "zh", so only an explicit "en" selects the
        // 12-hour form. For 21:05 that gives "9:05 PM"; any other language gives "21:05".
        val language = prefs.getString("language", "zh") ?: "zh"
        return if (language == "en") {
            val cal = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val formatter = SimpleDateFormat("h:mm a", Locale.US)
            formatter.format(cal.time)
        } else {
            String.format("%02d:%02d", hour, minute)
        }
    }
}
