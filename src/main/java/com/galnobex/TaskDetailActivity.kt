package com.galnobex

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.bills.ui.DayAdapter
import app.databinding.TaskDetailBinding
import app.finance.ColorPalette
import app.finance.CurrencyUtils
import app.layout.DueDaysBinding
import app.tasks2.TaskViewModel
import app.ui.BaseThemedActivity
import app.ui.DueDaysPickedLambda
import app.ui.TaskDetailBinder
import app.ui.TaskDetailClickListener
import com.galnobex.database.AppDatabase
import com.galnobex.model.Task
import com.galnobex.model.TaskStatus
import com.galnobex.model.TaskType
import com.google.gson.Gson
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * One stored task (extra [EXTRA_TASK_ID]): edits its status, date and time
 * (personal reminders) or amount, billing and due day (card bills), then saves, completes or
 * deletes it. The pieces do the work: TaskDetailBinder (0 bind, 1 currency, 2 picked date),
 * TaskDetailClickListener (0 status, 1 due day, 2 billing day, 3 date, 4 time, 5 save, 6 complete,
 * 7 delete).
 */
class TaskDetailActivity : BaseThemedActivity() {

    /** A currency grid's handle: shows a code as picked. This screen has none (currencyPicker stays null). */
    fun interface CurrencyPicker {
        fun onCurrencySelected(code: String)
    }

    lateinit var binding: TaskDetailBinding
    lateinit var taskViewModel: TaskViewModel
    var currentTask: Task? = null
    @JvmField var selectedStatus: TaskStatus = TaskStatus.PENDING
    val statusOptions: List<TaskStatus> = TaskStatus.values().toList()
    @JvmField var selectedDueDay: Int = 1
    @JvmField var selectedBillingDay: Int = 0
    /** A personal reminder's date and time. */
    @JvmField var reminderCalendar: Calendar = Calendar.getInstance()
    var selectedCurrency: String = "CNY"
    var currencyPicker: CurrencyPicker? = null
    /** The task's note (its description), kept as it is on save. */
    val note: String get() = currentTask?.description ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TaskDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        taskViewModel = ViewModelProvider(this)[TaskViewModel::class.java]
        binding.layoutStatus.setOnClickListener(TaskDetailClickListener(this, 0))
        binding.layoutDueDay.setOnClickListener(TaskDetailClickListener(this, 1))
        binding.rowBillingDay.setOnClickListener(TaskDetailClickListener(this, 2))
        binding.rowReminderDate.setOnClickListener(TaskDetailClickListener(this, 3))
        binding.rowReminderTime.setOnClickListener(TaskDetailClickListener(this, 4))
        binding.btnSave.setOnClickListener(TaskDetailClickListener(this, 5))
        binding.btnComplete.setOnClickListener(TaskDetailClickListener(this, 6))
        binding.btnDelete.setOnClickListener(TaskDetailClickListener(this, 7))
        val taskId = intent.getLongExtra(EXTRA_TASK_ID, -1L)
        // The stored task, or null (the screen closes) when there is none.
        lifecycleScope.launch {
            TaskDetailBinder(0, this@TaskDetailActivity).invoke(AppDatabase.getDatabase(this@TaskDetailActivity).taskDao().getTaskById(taskId))
        }
    }

    fun statusLabel(status: TaskStatus): String = getString(
        when (status) {
            TaskStatus.PENDING -> R.string.status_pending
            TaskStatus.UPCOMING -> R.string.status_upcoming
            TaskStatus.COMPLETED -> R.string.status_completed
            TaskStatus.OVERDUE -> R.string.status_overdue
        }
    )

    /** A personal reminder's category shows in its tag colour. */
    fun bindCategory() {
        binding.tvCategory.setTextColor(ColorPalette.colorForTag(currentTask?.colorTag ?: "pink"))
    }

    /** Completing is offered until the task is completed. */
    fun updateActionState() {
        val open = selectedStatus != TaskStatus.COMPLETED
        binding.btnComplete.isEnabled = open
        binding.btnComplete.alpha = if (open) 1f else 0.45f
    }

    fun updateReminderViews() {
        binding.tvReminderDate.text = SimpleDateFormat("M月d日", Locale.SIMPLIFIED_CHINESE).format(reminderCalendar.time)
        binding.tvReminderTime.text = String.format(
            Locale.ROOT, "%02d:%02d", reminderCalendar.get(Calendar.HOUR_OF_DAY), reminderCalendar.get(Calendar.MINUTE)
        )
    }

    fun updateBillingDayViews() {
        binding.tvBillingDay.text = dayText(selectedBillingDay)
    }

    fun updateDueDateViews() = updateDueInfo()

    /** The (picked) due day of a card bill and the days left to it; no days once it is completed. */
    fun updateDueInfo() {
        binding.tvDueDay.text = dayText(selectedDueDay)
        val task = currentTask
        if (task == null || task.type != TaskType.CREDIT_CARD || selectedStatus == TaskStatus.COMPLETED) {
            binding.tvDueInfo.text = ""
            return
        }
        val days = task.copy(dueDay = selectedDueDay).getDaysRemaining()
        binding.tvDueInfo.text = when {
            days > 0 -> getString(R.string.task_due_in_days, days)
            days == 0 -> getString(R.string.task_due_today)
            else -> getString(R.string.task_overdue_days, -days)
        }
    }

    fun updateCurrencyViews() {
        binding.tvCurrency.text = CurrencyUtils.currencySymbol(selectedCurrency)
    }

    /** The day picker for the billing day (true) or the due day (false). */
    fun showDayPicker(isBilling: Boolean) {
        val picker = DueDaysBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(picker.root).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        picker.titleText.text = getString(if (isBilling) R.string.task_pick_billing_day_title else R.string.task_pick_due_day_title)
        picker.hintText.text = getString(if (isBilling) R.string.task_pick_billing_day_hint else R.string.task_pick_due_day_hint)
        // Seven columns, one row per week of days.
        picker.recyclerDueDays.layoutManager = GridLayoutManager(this, 7)
        picker.recyclerDueDays.adapter = DayAdapter(if (isBilling) selectedBillingDay else selectedDueDay, DueDaysPickedLambda(picker, isBilling, this, dialog))
        dialog.show()
    }

    private fun dayText(day: Int): String =
        if (day in 1..31) getString(R.string.task_due_day_format, day) else getString(R.string.day_pick_placeholder)

    companion object {
        const val EXTRA_TASK_ID = "task_id"

        /** The task's JSON codec (the result's updated_task_json). */
        @JvmField
        val JSON_CODEC = Gson()
    }
}
