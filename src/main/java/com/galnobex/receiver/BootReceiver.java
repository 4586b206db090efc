/*
 * Reacts to device boot broadcasts by running ScheduleRefreshJob on a background IO coroutine.
 * goAsync keeps the broadcast open while that job runs, and the job receives the PendingResult.
 */
package com.galnobex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.alarm.ScheduleRefreshJob;

import checks.Checks;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import launcher.Coroutines;

import kotlinx.coroutines.CoroutineScopeKt;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Checks.parameterNotNull("context", context);
        Checks.parameterNotNull("intent", intent);
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // Only the standard boot action and the two quick-boot variants get past this point; any
        // other action is ignored.
        if (!Intrinsics.areEqual(action, "android.intent.action.BOOT_COMPLETED")
                && !Intrinsics.areEqual(action, "android.intent.action.QUICKBOOT_POWERON")
                && !Intrinsics.areEqual(action, "com.htc.intent.action.QUICKBOOT_POWERON")) {
            return;
        }
        // The broadcast stays active until PendingResult.finish() is called, so the result is
        // handed to the job instead of ending when onReceive returns.
        final BroadcastReceiver.PendingResult pending = goAsync();
        final Context app = context.getApplicationContext();
        Coroutines.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, (scope, continuation) -> ScheduleRefreshJob.ScheduleRefreshJob(app, pending, continuation), 3);
    }
}
