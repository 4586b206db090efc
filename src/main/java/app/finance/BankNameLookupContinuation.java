package app.finance;

import android.content.Context;

/**
 * Holds the state of a suspended scheduleWatchdog call between suspension and resumption.
 */
public final class BankNameLookupContinuation extends e7.c_2 {
    public final WatchdogScheduler owner;
    public int label;
    public Object result;
    public Object savedState;
    public Context context;

    public BankNameLookupContinuation(WatchdogScheduler owner, c7.e_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) {
        this.result = result;
        // flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Resuming re-enters scheduleWatchdog with this object, whose fields carry the saved state
        // back in.
        return WatchdogScheduler.scheduleWatchdog(this.owner, null, this);
    }
}
