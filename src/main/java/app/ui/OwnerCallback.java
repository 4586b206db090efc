package app.ui;

import app.tasks.ProfileFragment;
import app.tasks2.TaskSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks of several screens, told apart by kind. Kind 6: the profile's task
 * summary observer, which shows the total, completed and pending counts.
 */
public final class OwnerCallback implements Function1<Object, Unit> {
    public final int kind;
    public final Object owner;

    public OwnerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 6: {
                ProfileFragment fragment = (ProfileFragment) owner;
                TaskSummary summary = (TaskSummary) value;
                // The observer outlives no view (viewLifecycleOwner), but the binding is checked
                // as the fragment's other view work does.
                if (fragment.binding != null && summary != null) {
                    fragment.binding.tvTotalTasks.setText(String.valueOf(summary.getTotal()));
                    fragment.binding.tvCompletedTasks.setText(String.valueOf(summary.getCompleted()));
                    fragment.binding.tvPendingTasks.setText(String.valueOf(summary.getPending()));
                }
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
