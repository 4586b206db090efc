/*
 * Runs a deferred step for TaskFragment that carries a source label. Index 0 clears
 * hiddenScrollPending and, if the fragment is shown, calls TaskFragment.onListLaidOut with the
 * source once the list has rows or a finished layout. If not, it waits for the next layout through
 * PendingSourceLayoutListener. Any other index just calls reloadList; the source is checked for
 * null but not used there.
 */
package app.tasks;

import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentTaskBinding;

import checks.Checks;
import kotlin.jvm.internal.Intrinsics;

import listeners.PendingSourceLayoutListener;

public final class TaskListSourceRunnable implements Runnable {
    public final int index;
    public final TaskFragment owner;
    public final String source;

    public TaskListSourceRunnable(TaskFragment owner, String source, int index) {
        this.index = index;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final void run() {
        int index = this.index;
        String source = this.source;
        TaskFragment owner = this.owner;
        switch (index) {
            case 0:

                int i = TaskFragment.INITIAL_STATE;
                Checks.parameterNotNull("this$0", owner);
                Checks.parameterNotNull("$source", source);
                // Cleared even when the fragment is hidden, so a hidden fragment drops the pending
                // step instead of keeping it.
                owner.hiddenScrollPending = false;
                if (!owner.isHidden()) {
                    FragmentTaskBinding binding = owner.binding;
                    Intrinsics.checkNotNull(binding);
                    RecyclerView recyclerView = binding.recyclerView;
                    Checks.expressionNotNull("recyclerView", recyclerView);
                    if (recyclerView.getChildCount() > 0) {
                        TaskFragment.onListLaidOut(owner, source);
                    } else if (!recyclerView.isLaidOut() || recyclerView.isLayoutRequested()) {
                        recyclerView.addOnLayoutChangeListener(new PendingSourceLayoutListener(owner, source));
                    } else {
                        TaskFragment.onListLaidOut(owner, source);
                    }
                }
                return;
            default:
                int i2 = TaskFragment.INITIAL_STATE;
                Checks.parameterNotNull("this$0", owner);
                Checks.parameterNotNull("$source", source);
                owner.reloadList();
                return;
        }
    }
}
