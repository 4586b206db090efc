/*
 * Empties a RecyclerView's recycled view pool and then runs a callback. Both index values do
 * exactly the same work.
 */
package app.tasks;

import androidx.recyclerview.widget.RecyclerView;

import checks.Checks;

public final class RecyclerPoolClearRunnable implements Runnable {
    public final int index;
    public final RecyclerView recyclerView;
    public final Runnable onDone;

    /**
     * Both references must be non-null; the checks in run throw otherwise.
     */
    public RecyclerPoolClearRunnable(RecyclerView recyclerView, Runnable onDone, int index) {
        this.index = index;
        this.recyclerView = recyclerView;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        int index = this.index;
        Runnable onDone = this.onDone;
        RecyclerView recyclerView = this.recyclerView;
        switch (index) {
            case 0:

                int i = TaskFragment.INITIAL_STATE;
                Checks.parameterNotNull("$rv", recyclerView);
                Checks.parameterNotNull("$onDone", onDone);
                // The pool is emptied before onDone runs, so any holders needed afterwards are
                // created anew instead of reused from the pool.
                recyclerView.getRecycledViewPool().clear();
                onDone.run();
                return;
            default:
                int i2 = TaskFragment.INITIAL_STATE;
                Checks.parameterNotNull("$rv", recyclerView);
                Checks.parameterNotNull("$onDone", onDone);
                recyclerView.getRecycledViewPool().clear();
                onDone.run();
                return;
        }
    }
}
