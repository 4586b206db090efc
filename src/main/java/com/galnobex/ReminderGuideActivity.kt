package com.galnobex

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.BaseThemedActivity
import app.ui.RemindChipOptions
import app.ui.ReminderGuideChecker
import app.ui.StepConfig

/**
 * The reminder guide (profile): one card per system setting that reminders depend on, with its
 * state where the app can read it and a button to the settings screen (ReminderGuideChecker ids).
 * The states are read again whenever the screen comes back from the settings.
 */
class ReminderGuideActivity : BaseThemedActivity() {

    private val steps = mutableListOf<Pair<StepConfig, View>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reminder_guide)
        val list = findViewById<LinearLayout>(R.id.layoutGuideSteps)
        val configs = listOf(
            step(R.string.guide_notifications_title, R.string.guide_notifications_desc, 2, 7),
            step(R.string.guide_full_screen_title, R.string.guide_full_screen_desc, 5, 0),
            step(R.string.guide_exact_alarm_title, R.string.guide_exact_alarm_desc, 12, 13),
            step(R.string.guide_battery_title, R.string.guide_battery_desc, 10, 11),
            step(R.string.guide_background_title, R.string.guide_background_desc, 1, null),
            step(R.string.guide_overlay_title, R.string.guide_overlay_desc, 14, null)
        )
        for (config in configs) {
            val card = layoutInflater.inflate(R.layout.item_guide_step, list, false)
            card.findViewById<TextView>(R.id.tvStepTitle).text = config.title
            card.findViewById<TextView>(R.id.tvStepDesc).text = config.desc
            card.findViewById<View>(R.id.tvStepStatus).visibility = if (config.showStatus) View.VISIBLE else View.GONE
            card.findViewById<View>(R.id.btnStepAction).setOnClickListener { config.onAction.invoke() }
            list.addView(card)
            steps.add(config to card)
        }
    }

    override fun onResume() {
        super.onResume()
        for ((config, card) in steps) {
            if (!config.showStatus) continue
            val ok = config.isOk.invoke() == true
            card.findViewById<TextView>(R.id.tvStepStatus).setText(
                if (ok) R.string.reminder_guide_ok else R.string.reminder_guide_not_ok
            )
        }
    }

    private fun step(title: Int, desc: Int, actionId: Int, statusId: Int?) = StepConfig(
        getString(title),
        getString(desc),
        ReminderGuideChecker(this, actionId),
        // A step without a state to read counts as done (the shared always-true lambda).
        if (statusId != null) ReminderGuideChecker(this, statusId) else RemindChipOptions.REMIND_PRESET_2,
        true,
        statusId != null
    )
}
