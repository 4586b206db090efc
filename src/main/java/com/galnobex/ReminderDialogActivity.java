package com.galnobex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.BaseThemedActivity;
import app.ui.ReminderDialogShowListener;
import app.ui.ReminderDismissClickListener;
import app.ui.ReminderDismissListener;

/**
 * The full-screen reminder dialog screen (started by ReminderNotifier, also over the lock
 * screen). BaseThemedActivity gives it no slide transitions and no bar styling. It shows one
 * reminder (extras extra_task_id, extra_notification_id, extra_slot_index, extra_reminder_title,
 * extra_reminder_message) in dialog_reminder_alert; its button dismisses the reminder and the
 * screen closes with the dialog.
 */
public class ReminderDialogActivity extends BaseThemedActivity {
    /** Read, without effect, by the dialog's listeners. */
    public static final int BASE_VALUE = 0;

    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showReminder(getIntent());
    }

    /** A newer reminder replaces the one shown. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showReminder(intent);
    }

    private void showReminder(Intent intent) {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        long taskId = intent.getLongExtra("extra_task_id", -1L);
        int notificationId = intent.getIntExtra("extra_notification_id", -1);
        int slotIndex = intent.getIntExtra("extra_slot_index", 0);
        String title = intent.getStringExtra("extra_reminder_title");
        View root = getLayoutInflater().inflate(R.layout.dialog_reminder_alert, null, false);
        ((TextView) root.findViewById(R.id.tvReminderTitle)).setText(
                title != null && !title.isEmpty() ? title : getString(R.string.reminder_dialog_title));
        ((TextView) root.findViewById(R.id.tvReminderMessage)).setText(intent.getStringExtra("extra_reminder_message"));
        AlertDialog shown = new AlertDialog.Builder(this).setView(root).setCancelable(false).create();
        root.findViewById(R.id.btnReminderOk).setOnClickListener(
                new ReminderDismissClickListener(this, notificationId, taskId, slotIndex, shown));
        shown.setOnShowListener(new ReminderDialogShowListener(shown, 0));
        shown.setOnDismissListener(new ReminderDismissListener(this));
        dialog = shown;
        shown.show();
    }
}
