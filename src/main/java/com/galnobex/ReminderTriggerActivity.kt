package com.galnobex

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui.BaseThemedActivity
import app.ui.triggerReminder
import kotlinx.coroutines.launch

/**
 * A screen without a view that fires one reminder (extras trigger_at, task_id, slot_index, title,
 * message, as on a task alarm) and closes itself (triggerReminder).
 */
class ReminderTriggerActivity : BaseThemedActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val triggerAt = intent.getLongExtra("trigger_at", 0L)
        val taskId = intent.getLongExtra("task_id", -1L)
        val slotIndex = intent.getIntExtra("slot_index", 0)
        val title = intent.getStringExtra("title") ?: ""
        val message = intent.getStringExtra("message") ?: ""
        lifecycleScope.launch {
            triggerReminder(triggerAt, taskId, slotIndex, title, message)
        }
    }
}
