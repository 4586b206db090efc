/*
 * Handles the dismiss button of a reminder dialog. For a valid task id it records the reminder as
 * dismissed and starts a background coroutine that runs CompleteTaskTask. It then clears either
 * one notification, or the ringtone, wake lock and every indexed notification for the task, and
 * finally closes the dialog.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.galnobex.ReminderDialogActivity;
import com.galnobex.service.ReminderAlertService;

import kotlinx.coroutines.CoroutineScope;
import launcher.Coroutines;
import app.finance.AlarmScheduler;
import app.finance.CompleteTaskTask;
import app.finance.CoroutineScopes;
import app.finance.ReminderNotifier;
import app.finance.RingtonePlayer;
import app.util.AppHelper;
import checks.Checks;

public final class ReminderDismissClickListener implements View.OnClickListener {
    public final ReminderDialogActivity activity;
    /**
     * Negative values mean no notification id or no task id. Both are checked below to choose the
     * cleanup path.
     */
    public final int notificationId;
    public final long taskId;
    public final int reminderIndex;
    public final AlertDialog dialog;

    public ReminderDismissClickListener(ReminderDialogActivity activity, int notificationId, long taskId, int reminderIndex, AlertDialog dialog) {
        this.activity = activity;
        this.notificationId = notificationId;
        this.taskId = taskId;
        this.reminderIndex = reminderIndex;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i9 = ReminderDialogActivity.BASE_VALUE;
        Context context = this.activity;
        Checks.parameterNotNull("this$0", context);
        AppCompatDialog baseDialog = this.dialog;
        Checks.parameterNotNull("$dialog", baseDialog);
        long taskId = this.taskId;
        int index = 0;
        // With a negative task id, no state is saved and no task is completed; only the
        // notification and the dialog are handled.
        if (taskId >= 0L) {
            // The key combines the task id and reminder index; task 42 with index 1 gives
            // "dismissed_42_1".
            context.getApplicationContext().getSharedPreferences("reminder_state", Context.MODE_PRIVATE).edit()
                    .putBoolean("dismissed_" + taskId + "_" + this.reminderIndex, true).apply();
            CoroutineScope scope = CoroutineScopes.scope;
            if (taskId >= 0L) {
                CompleteTaskTask completeTaskTask = new CompleteTaskTask(context, taskId);
                // Completion runs in the shared CoroutineScopes.scope, not in the activity's own
                // scope.
                Coroutines.launch(CoroutineScopes.scope, null, (launched, continuation) -> completeTaskTask.run(continuation), 3);
            }
        }
        int id = this.notificationId;
        // With a known notification id, only that one notification is dismissed and the ringtone
        // and wake lock are left alone.
        if (id >= 0) {
            int i10 = ReminderAlertService.BASE_VALUE;
            AppHelper.dismissReminder(context, id);
        } else if (taskId >= 0L) {
            // Without a notification id, the ringtone is stopped and the shared wake lock is
            // released here.
            RingtonePlayer.stopAlarm();
            PowerManager.WakeLock wakeLock = AlarmScheduler.wakeLock;
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
            // The field is cleared even when the lock was not held, so no later code sees a stale
            // lock.
            AlarmScheduler.wakeLock = null;
            // Stop every alert that may have been posted for this task.
            for (; index < 10; index++) {
                int i11 = ReminderAlertService.BASE_VALUE;
                Handler handler = ReminderNotifier.mainHandler;
                AppHelper.dismissReminder(context, ReminderNotifier.notificationId(index, taskId));
            }
        }
        // The dialog is always dismissed, whichever path ran above.
        baseDialog.dismiss();
    }
}
