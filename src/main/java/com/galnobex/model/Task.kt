package com.galnobex.model

import android.content.Context
import app.finance.BankNameLocalizer
import app.finance.CurrencyUtils
import com.galnobex.R
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Calendar

/**
 * One row of table `tasks`. The constructor order is the column order that TaskLoader reads and
 * TaskMutationAdapter writes. A credit-card task repeats on [dueDay] every month; a personal
 * reminder (CUSTOM, SCHEDULED_TASK) either repeats monthly too or falls on [customDate].
 */
@Entity(tableName = "tasks")
data class Task(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val title: String,
    val description: String = "",
    val type: TaskType,
    val status: TaskStatus = TaskStatus.PENDING,
    val amount: Double = 0.0,
    val currency: String = "CNY",
    val dueDay: Int,
    val billingDay: Int = 0,
    val bankName: String = "",
    val cardLastFour: String = "",
    val reminderDaysBefore: Int,
    val reminderHour: Int = 9,
    val reminderMinute: Int = 0,
    val repeatMonthly: Boolean = true,
    val customDate: Long = 0,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val completedAt: Long = 0,
    val colorTag: String
) {

    /**
     * A card bill's title in the user's language: the repayment title with the localized bank name
     * and the card tail in brackets; other tasks show their stored title.
     */
    fun getDisplayTitle(context: Context): String =
        if (type != TaskType.CREDIT_CARD || bankName.isBlank()) title
        else context.getString(
            R.string.task_title_card_repay,
            BankNameLocalizer.localizeBankName(context, bankName),
            if (cardLastFour.isEmpty()) "" else "($cardLastFour)"
        )

    /** Personal reminders are every task that is not a credit-card bill. */
    fun isPersonalReminderTask(): Boolean = type != TaskType.CREDIT_CARD

    fun effectiveReminderHour(): Int = reminderHour.coerceIn(0, 23)

    fun effectiveReminderMinute(): Int = reminderMinute.coerceIn(0, 59)

    /** Whole days from today to the next due date: below 0 overdue, 0 today. */
    fun getDaysRemaining(): Int {
        val today = startOfDay(System.currentTimeMillis())
        val due = startOfDay(nextDueAt())
        return Math.round((due - today) / DAY_MS.toDouble()).toInt()
    }

    /** "" for no amount, else the currency's symbol and the amount with two decimals. */
    fun getDisplayAmount(): String = CurrencyUtils.formatAmount(currency, amount)

    fun resolvedBillingDay(): Int = billingDay

    /**
     * Next due moment at the reminder time: the monthly due day (clamped to the month's length,
     * next month once the day has passed), or customDate for a one-off reminder.
     */
    fun nextDueAt(): Long {
        if (!repeatMonthly && customDate > 0) return customDate
        val today = startOfDay(System.currentTimeMillis())
        val cal = Calendar.getInstance()
        cal.timeInMillis = today
        cal.set(Calendar.DAY_OF_MONTH, dueDay.coerceIn(1, 31).coerceAtMost(cal.getActualMaximum(Calendar.DAY_OF_MONTH)))
        if (cal.timeInMillis < today) {
            cal.set(Calendar.DAY_OF_MONTH, 1)
            cal.add(Calendar.MONTH, 1)
            cal.set(Calendar.DAY_OF_MONTH, dueDay.coerceIn(1, 31).coerceAtMost(cal.getActualMaximum(Calendar.DAY_OF_MONTH)))
        }
        cal.set(Calendar.HOUR_OF_DAY, effectiveReminderHour())
        cal.set(Calendar.MINUTE, effectiveReminderMinute())
        return cal.timeInMillis
    }

    companion object {
        private const val DAY_MS = 86_400_000L

        private fun startOfDay(millis: Long): Long {
            val cal = Calendar.getInstance()
            cal.timeInMillis = millis
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            return cal.timeInMillis
        }

        /** Least time left first (the next due moment, soonest first). */
        @JvmStatic
        fun sortByRemainingTimeAsc(tasks: List<Task>): List<Task> = tasks.sortedBy { it.nextDueAt() }
    }
}
