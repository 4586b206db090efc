/*
 * Handles taps on the task list's filter and action controls for TaskFragment, with index choosing
 * the action. Indices 0 to 3 call setFilter with the keys "all", "credit_card", "other" and
 * "overdue". Index 4 opens the bill import screen, and any other index opens the add-task screen.
 */
package app.tasks;

import android.content.Intent;
import android.view.View;

import com.galnobex.AddTaskActivity;
import com.galnobex.ImportBillActivity;

import checks.Checks;

public final class TaskFilterClickListener implements View.OnClickListener {
    /**
     * 0 to 3 are filters and 4 is bill import; any other value opens add task.
     */
    public final int index;
    public final TaskFragment owner;

    public TaskFilterClickListener(TaskFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        TaskFragment owner = this.owner;
        switch (index) {
            case 0:

                int i = TaskFragment.INITIAL_STATE;
                Checks.parameterNotNull("this$0", owner);
                owner.setFilter("all");
                return;
            case 1:
                int i2 = TaskFragment.INITIAL_STATE;
                Checks.parameterNotNull("this$0", owner);
                owner.setFilter("credit_card");
                return;
            case 2:
                int i3 = TaskFragment.INITIAL_STATE;
                Checks.parameterNotNull("this$0", owner);
                owner.setFilter("other");
                return;
            case 3:
                int i4 = TaskFragment.INITIAL_STATE;
                Checks.parameterNotNull("this$0", owner);
                owner.setFilter("overdue");
                return;
            case 4:
                int i5 = TaskFragment.INITIAL_STATE;
                Checks.parameterNotNull("this$0", owner);
                // Both screens are started from the fragment's context with no extras.
                owner.startActivity(new Intent(owner.requireContext(), ImportBillActivity.class));
                return;
            default:
                int i6 = TaskFragment.INITIAL_STATE;
                Checks.parameterNotNull("this$0", owner);
                owner.startActivity(new Intent(owner.requireContext(), AddTaskActivity.class));
                return;
        }
    }
}
