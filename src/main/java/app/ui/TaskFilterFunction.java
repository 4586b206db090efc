package app.ui;

import app.bills.ui.TaskAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.collections.EmptyItems;
import app.databinding.TaskStatsBinding;
import app.errors.UnmatchedBranchException;
import kotlin.jvm.functions.Function1;
import app.lambda.BaseLambda;
import app.result.UnitValue;

import com.galnobex.TaskStatsListActivity;
import com.galnobex.model.Task;
import com.galnobex.model.TaskStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the task list, keeps the tasks matching the activity's current TaskFilter, and pushes the
 * result into the adapter, the count label and the empty or list visibility.
 */
public final class TaskFilterFunction extends BaseLambda implements Function1 {
    public final TaskStatsListActivity activity;

    public TaskFilterFunction(TaskStatsListActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null list counts as empty, so the screen still updates and shows the empty view.
        List list = (List) obj;
        if (list == null) {
            list = EmptyItems.INSTANCE;
        }
        TaskStatsListActivity taskStatsListActivity = this.activity;
        TaskFilter taskFilter = taskStatsListActivity.filter;
        if (taskFilter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
            throw null;
        }
        // Branches on ordinal position: 0 keeps every task, 1 keeps COMPLETED tasks, 2 keeps all
        // other statuses. Reordering the TaskFilter constants changes which filter applies, and a
        // fourth constant throws UnmatchedBranchException.
        int ordinal = taskFilter.ordinal();
        List list2;
        if (ordinal == 0) {
            list2 = list;
        } else if (ordinal == 1) {
            List completed = new ArrayList();
            for (Object task : list) {
                if (((Task) task).getStatus() == TaskStatus.COMPLETED) {
                    completed.add(task);
                }
            }
            list2 = completed;
        } else {
            if (ordinal != 2) {
                throw new UnmatchedBranchException();
            }
            List pending = new ArrayList();
            for (Object task : list) {
                if (((Task) task).getStatus() != TaskStatus.COMPLETED) {
                    pending.add(task);
                }
            }
            list2 = pending;
        }
        TaskAdapter taskAdapter = taskStatsListActivity.taskAdapter;
        if (taskAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("taskAdapter");
            throw null;
        }
        List list3 = list2;
        // The count and empty state read list3, the filtered list before sorting.
        List sortedTasks = Task.Companion.sortByRemainingTimeAsc(list3);
        taskAdapter.applyTasks(sortedTasks, null);
        TaskStatsBinding binding = taskStatsListActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.countLabel.setText(String.valueOf(list3.size()));
        boolean isEmpty = list3.isEmpty();
        TaskStatsBinding binding2 = taskStatsListActivity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the empty view and the list is
        // shown.
        binding2.emptyView.setVisibility(isEmpty ? 0 : 8);
        TaskStatsBinding binding3 = taskStatsListActivity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.listView.setVisibility(isEmpty ^ true ? 0 : 8);
        return UnitValue.INSTANCE;
    }
}
