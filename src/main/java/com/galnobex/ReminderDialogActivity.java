package com.galnobex;

import app.ui.BaseThemedActivity;

/**
 * The full-screen reminder dialog screen (started by ReminderNotifier). BaseThemedActivity
 * gives it no slide transitions and no bar styling. Its dialog (app/ui ReminderDismiss* pieces)
 * belongs to the reminder work.
 */
public class ReminderDialogActivity extends BaseThemedActivity {
}
