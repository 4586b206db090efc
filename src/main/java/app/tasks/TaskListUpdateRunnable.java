/*
 * Runs follow-up steps for TaskFragment after a task list reaches the RecyclerView, chosen by
 * index. Index 0, set by the three-argument constructor, records the item count and posts a
 * further step for the next animation frame. Index 1 rebinds the visible rows, records the count
 * and clears the keepScrollPosition and skipNextReload flags. Any other index resets the
 * RecyclerView, re-attaches the swipe helper, requests a layout, and rebuilds the list when the
 * fragment reports it needs more items.
 */
package app.tasks;

import androidx.recyclerview.widget.RecyclerView;

import app.bills.ui.TaskAdapter;

import app.finance.AlarmScheduler;

import callbacks.PostedRunnable;

import checks.Checks;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import androidx.recyclerview.widget.ItemTouchHelper;

public final class TaskListUpdateRunnable implements Runnable {
    public final int index;
    public final TaskFragment owner;
    public final List tasks;
    public final RecyclerView recyclerView;

    /**
     * Always sets index 0. The argument order differs from the four-argument constructor.
     */
    public TaskListUpdateRunnable(RecyclerView recyclerView, TaskFragment owner, List tasks) {
        this.index = 0;
        this.owner = owner;
        this.tasks = tasks;
        this.recyclerView = recyclerView;
    }

    public TaskListUpdateRunnable(TaskFragment owner, RecyclerView recyclerView, List tasks, int index) {
        this.index = index;
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.tasks = tasks;
    }

    @Override
    public final void run() {
        int index = this.index;
        List tasks = this.tasks;
        RecyclerView recyclerView = this.recyclerView;
        TaskFragment owner = this.owner;
        switch (index) {
            case 0:

                int i = TaskFragment.INITIAL_STATE;
                Checks.parameterNotNull("this$0", owner);
                Checks.parameterNotNull("$tasks", tasks);
                Checks.parameterNotNull("$rv", recyclerView);
                if (owner.binding != null) {
                    // lastItemCount stores the size of the list that was handed over.
                    owner.lastItemCount = tasks.size();
                    // postOnAnimation runs the follow-up on the next animation frame instead of
                    // now.
                    recyclerView.postOnAnimation(new PostedRunnable(owner, 12, recyclerView));
                }
                return;
            case 1:
                int i2 = TaskFragment.INITIAL_STATE;
                Checks.parameterNotNull("this$0", owner);
                Checks.parameterNotNull("$rv", recyclerView);
                Checks.parameterNotNull("$sorted", tasks);
                TaskAdapter adapter = owner.taskAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("taskAdapter");
                    throw null;
                }
                adapter.rebindVisibleHolders(recyclerView);
                owner.lastItemCount = tasks.size();
                // Clearing skipNextReload means the next resume, in TaskListRefreshRunnable, loads
                // tasks again.
                owner.keepScrollPosition = false;
                owner.skipNextReload = false;
                return;
            default:
                int i3 = TaskFragment.INITIAL_STATE;
                Checks.parameterNotNull("this$0", owner);
                Checks.parameterNotNull("$rv", recyclerView);
                Checks.parameterNotNull("$list", tasks);
                if (owner.binding != null) {
                    AlarmScheduler.resetRecyclerView(recyclerView);
                    // detach and re-attach the swipe helper
                    ItemTouchHelper helper = owner.swipeHelper;
                    if (helper != null) {
                        // ItemTouchHelper ignores a repeat attach to the RecyclerView it already
                        // holds. Detaching with null first forces a fresh attach to the reset
                        // list.
                        helper.attachToRecyclerView(null);
                    }
                    helper = owner.swipeHelper;
                    if (helper != null) {
                        helper.attachToRecyclerView(recyclerView);
                    }
                    recyclerView.requestLayout();
                    // rebuildList runs with the same list only when needsMoreItems returns true.
                    if (owner.needsMoreItems()) {
                        owner.rebuildList(tasks);
                    }
                }
                return;
        }
    }
}
