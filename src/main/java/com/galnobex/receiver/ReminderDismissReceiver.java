/*
 * Handles the reminder-dismiss action in three steps: it marks the task's reminder slot as
 * dismissed in shared preferences, completes the task in a coroutine, and removes the shown
 * reminder. Each step runs only when its id extra is non-negative.
 */
package com.galnobex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.finance.CompleteTaskTask;
import app.finance.CoroutineScopes;
import app.util.AppHelper;

import checks.Checks;
import kotlin.jvm.internal.Intrinsics;

import launcher.Coroutines;

public final class ReminderDismissReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Checks.parameterNotNull("context", context);
        Checks.parameterNotNull("intent", intent);
        if (!Intrinsics.areEqual(intent.getAction(), "com.galnobex.REMINDER_DISMISS")) {
            return;
        }
        // If an extra is missing, both ids fall back to -1, which skips the matching steps below,
        // and the slot falls back to 0.
        int notificationId = intent.getIntExtra("notification_id", -1);
        long taskId = intent.getLongExtra("task_id", -1L);
        int slotIndex = intent.getIntExtra("slot_index", 0);
        if (taskId >= 0) {
            Context app = context.getApplicationContext();
            Checks.expressionNotNull("getApplicationContext(...)", app);
            // The key joins the task id and the slot, so task 42 in slot 1 gives "dismissed_42_1".
            // apply() writes the change asynchronously.
            app.getApplicationContext().getSharedPreferences("reminder_state", Context.MODE_PRIVATE).edit().putBoolean("dismissed_" + taskId + "_" + slotIndex, true).apply();
            if (taskId >= 0) {
                CompleteTaskTask completeTask = new CompleteTaskTask(context, taskId);
                Coroutines.launch(CoroutineScopes.scope, null, (launched, continuation) -> completeTask.run(continuation), 3);
            }
        }
        // The notification is removed even when no task id came with the intent, as long as a
        // notification id did.
        if (notificationId >= 0) {
            Context app = context.getApplicationContext();
            Checks.expressionNotNull("getApplicationContext(...)", app);
            AppHelper.dismissReminder(app, notificationId);
        }
    }

}
