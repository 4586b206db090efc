/*
 * Stores four tasks of mixed status and opens the stats list with the COMPLETED filter. It checks
 * that the adapter and the count label show just the two completed ones. tearDown closes the
 * database after each test.
 */
package com.galnobex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.galnobex.model.Task;
import com.galnobex.model.TaskStatus;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.TaskFilter;

@RunWith(RobolectricTestRunner.class)
public class TaskStatsListActivityTest {
    @After
    public void tearDown() {
        StoredTasks.closeDatabase();
    }

    @Test
    public void completedFilterListsOnlyCompletedTasks() {
        StoredTasks.closeDatabase(); // another test's background work may have reopened it
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Two of the four are COMPLETED, which gives the expected size of 2.
        StoredTasks.insert(app, StoredTasks.task("a", TaskStatus.PENDING), StoredTasks.task("b", TaskStatus.COMPLETED),
                StoredTasks.task("c", TaskStatus.OVERDUE), StoredTasks.task("d", TaskStatus.COMPLETED));
        // The intent AppHelper.createStatsIntent(app, TaskFilter.COMPLETED) makes.
        Intent intent = new Intent(app, TaskStatsListActivity.class).putExtra("extra_stats_filter", TaskFilter.COMPLETED.name());
        TaskStatsListActivity activity = Robolectric.buildActivity(TaskStatsListActivity.class, intent).setup().get();

        // The list fills asynchronously, so the test polls until the adapter has any item, then
        // expects exactly two.
        StoredTasks.waitFor(() -> activity.taskAdapter.getItemCount() > 0);
        List<Task> listed = activity.taskAdapter.getCurrentList();
        assertEquals(2, listed.size());
        for (Task task : listed) {
            assertEquals(TaskStatus.COMPLETED, task.getStatus());
        }
        // The count label must show the number of listed tasks as plain text.
        assertEquals("2", activity.binding.countLabel.getText().toString());
    }
}
