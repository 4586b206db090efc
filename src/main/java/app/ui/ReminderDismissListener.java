/*
 * Ties the reminder activity's lifetime to its dialog: when the dialog is dismissed for any
 * reason, the activity finishes.
 */
package app.ui;

import android.content.DialogInterface;

import com.galnobex.ReminderDialogActivity;

import checks.Checks;

public final class ReminderDismissListener implements DialogInterface.OnDismissListener {
    public final ReminderDialogActivity activity;

    public ReminderDismissListener(ReminderDialogActivity reminderDialogActivity) {
        this.activity = reminderDialogActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i9 = ReminderDialogActivity.BASE_VALUE;
        ReminderDialogActivity reminderDialogActivity = this.activity;
        Checks.parameterNotNull("this$0", reminderDialogActivity);
        // Finishing here means no empty activity is left once the dialog closes.
        reminderDialogActivity.finish();
    }
}
