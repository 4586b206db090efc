package com.galnobex

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.finance.TaskReminderHelper
import app.tasks2.TaskViewModel
import app.ui.BaseThemedActivity
import app.ui.ManualImportClickListener
import com.galnobex.databinding.ActivityManualImportBinding

/**
 * Manual card-bill import: bank, card tail, amount, billing and due day (day pickers); save makes a
 * CREDIT_CARD task, stores it and arms its reminders (ManualImportClickListener 0 → manualImport).
 */
class ManualImportActivity : BaseThemedActivity() {
    lateinit var binding: ActivityManualImportBinding
    lateinit var taskViewModel: TaskViewModel

    /** 0 until picked: the save check asks for a due day in 1..31. */
    @JvmField var dueDay = 0
    /** 0 = no billing day. */
    @JvmField var billingDay = 0
    @JvmField var currency = "CNY"
    /** Colour of a bank BankInfo does not know. */
    @JvmField val defaultColorTag = "blue"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManualImportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        taskViewModel = ViewModelProvider(this)[TaskViewModel::class.java]
        binding.btnSave.setOnClickListener(ManualImportClickListener(this, 0))
        binding.rowBillingDay.setOnClickListener(ManualImportClickListener(this, 1))
        binding.rowDueDay.setOnClickListener(ManualImportClickListener(this, 2))
        TaskReminderHelper.setDayText(this, binding.tvBillingDay, billingDay, true)
        refreshSummary()
    }

    /** Redraws what depends on the due day. */
    fun refreshSummary() {
        TaskReminderHelper.setDayText(this, binding.tvDueDay, dueDay, false)
    }

    companion object {
        @JvmField val STABILITY_FLAGS = 0
    }
}
