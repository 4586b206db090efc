/*
 * Reacts to clock, time zone and date change broadcasts by running ReminderRearmCheckJob on a
 * background IO coroutine. goAsync keeps the broadcast open and the job receives the
 * PendingResult.
 */
package com.galnobex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.alarm.ReminderRearmCheckJob;

import checks.Checks;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import launcher.Coroutines;

import kotlinx.coroutines.CoroutineScopeKt;

public final class TimeChangeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Checks.parameterNotNull("context", context);
        // A null intent or a null action ends the call quietly instead of failing a parameter
        // check.
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // Only these three time-related actions get past this point.
        if (!Intrinsics.areEqual(action, "android.intent.action.TIME_SET")
                && !Intrinsics.areEqual(action, "android.intent.action.TIMEZONE_CHANGED")
                && !Intrinsics.areEqual(action, "android.intent.action.DATE_CHANGED")) {
            return;
        }
        // The broadcast stays active until PendingResult.finish() is called, which is why the
        // result goes to the job.
        final BroadcastReceiver.PendingResult pending = goAsync();
        final Context app = context.getApplicationContext();
        Coroutines.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, (scope, continuation) -> ReminderRearmCheckJob.ReminderRearmCheckJob(app, pending, continuation), 3);
    }
}
