/*
 * Holds the suspended state of WatchdogScheduler.scheduleWatchdog for Kotlin coroutines. label
 * tracks the resume point, result receives the value delivered on resumption, and savedState and
 * context keep values alive across the suspension. invokeSuspend re-enters scheduleWatchdog with
 * this object so that it continues where it stopped.
 */
package app.finance;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScheduleWatchdogContinuation extends ContinuationImpl {
    public final WatchdogScheduler owner;
    public int label;
    public Object result;
    public Object savedState;
    public Context context;

    public ScheduleWatchdogContinuation(WatchdogScheduler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The first argument is null because the resumed call works from the state held in this
        // continuation.
        return this.owner.scheduleWatchdog(null, this);
    }
}
