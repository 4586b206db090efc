package com.galnobex

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui.BaseThemedActivity
import app.ui.NotificationPrefsLoadJob
import kotlinx.coroutines.launch

/**
 * The notification settings screen: opening it arms the reminders' watchdog again
 * (NotificationPrefsLoadJob). Nothing in the app starts it yet, and its settings views are not in
 * the code.
 */
class NotificationPrefsActivity : BaseThemedActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            NotificationPrefsLoadJob(this@NotificationPrefsActivity)()
        }
    }
}
