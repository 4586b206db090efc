/*
 * Receives the latest task list, filters it by the activity's current TaskFilter, sorts it and
 * shows it. The list is narrowed to all, completed or not-completed tasks. It is then ordered by
 * Task.Companion.sortByRemainingTimeAsc and handed to the activity's taskAdapter, and its size is
 * written to the count label. The empty view and the list view then switch visibility. filter,
 * taskAdapter and binding are read from the activity and must all be set before the first call,
 * and the result is always Unit.
 */
package app.ui;

import app.bills.ui.TaskAdapter;
import checks.Checks;
import kotlin.collections.CollectionsKt;
import app.databinding.TaskStatsBinding;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.galnobex.TaskStatsListActivity;
import com.galnobex.model.Task;
import com.galnobex.model.TaskStatus;

import android.view.View;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TaskFilterFunction extends Lambda implements Function1 {
    public final TaskStatsListActivity activity;

    public TaskFilterFunction(TaskStatsListActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        // A null list is treated as empty, which shows a count of 0 and the empty view.
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        TaskStatsListActivity taskStatsListActivity = this.activity;
        TaskFilter taskFilter = taskStatsListActivity.filter;
        if (taskFilter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
            throw null;
        }
        // Branches on ordinal position: 0 keeps every task, 1 keeps COMPLETED tasks, 2 keeps all
        // other statuses. Reordering the TaskFilter constants changes which filter applies, and a
        // fourth constant throws NoWhenBranchMatchedException.
        int ordinal = taskFilter.ordinal();
        List list2;
        if (ordinal == 0) {
            list2 = list;
        } else if (ordinal == 1) {
            // The filtered cases build new lists, while ordinal 0 passes the incoming list on
            // unchanged. For example, tasks with statuses COMPLETED, COMPLETED and one other give
            // 2 here and 1 in the next branch.
            List completed = new ArrayList();
            for (Object task : list) {
                if (((Task) task).getStatus() == TaskStatus.COMPLETED) {
                    completed.add(task);
                }
            }
            list2 = completed;
        } else {
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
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
        // The count label and the empty check read list3, the filtered list before sorting.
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
        // Exactly one of the empty view and the list is shown.
        binding2.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        TaskStatsBinding binding3 = taskStatsListActivity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.listView.setVisibility(isEmpty ^ true ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
