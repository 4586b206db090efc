package scheduling;

import android.content.Context;

import persistence.EventStore;

/* Name used only by a dead library copy (app/taskquery/RegistryHolder.java): only the members that copy uses. */
/** datatransport's JobInfoScheduler (WorkScheduler). */
public final class UploadScheduler {
    public UploadScheduler(Context context, EventStore eventStore, SchedulerConfig config) {
        throw new UnsupportedOperationException("dead copy");
    }
}
