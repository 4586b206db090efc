/*
 * Seeds four monthly tasks and two one-off tasks, one dated now and one 62 days on, then opens the
 * monthly stats screen. It waits for the chart view to leave its initial centre title of "0" and
 * checks the total and the first three slice counts. The database is closed after the case as well
 * as at its start.
 */
package com.galnobex;

import static org.junit.Assert.assertEquals;

import com.galnobex.model.Task;
import com.galnobex.model.TaskStatus;
import com.galnobex.model.TaskType;
import com.galnobex.ui.MonthlyStatsChartView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MonthlyStatsActivityTest {
    @After
    public void tearDown() {
        StoredTasks.closeDatabase();
    }

    /** A one-off reminder on the given date. */
    private static Task dated(String title, TaskStatus status, long date) {
        // A CUSTOM task whose only varying inputs are title, status and the one-off date; every
        // other field is fixed.
        return new Task(0, title, "", TaskType.CUSTOM, status, 12.5, "CNY", 10, 0, "", "", 1, 9, 0, false, date,
                1_000L, 2_000L, 0L, "blue");
    }

    @Test
    public void chartSlicesCountThisMonthsTasksByState() {
        StoredTasks.closeDatabase(); // another test's background work may have reopened it
        // No month has more than 31 days, so a date 62 days after now always falls outside the
        // current month, while one dated now always falls inside it.
        long now = System.currentTimeMillis();
        // four monthly tasks and a one-off today count; a one-off two months on does not
        StoredTasks.insert(RuntimeEnvironment.getApplication(), StoredTasks.task("a", TaskStatus.COMPLETED),
                StoredTasks.task("b", TaskStatus.COMPLETED), StoredTasks.task("c", TaskStatus.UPCOMING),
                StoredTasks.task("d", TaskStatus.OVERDUE), dated("e", TaskStatus.PENDING, now),
                dated("f", TaskStatus.PENDING, now + 62 * 86_400_000L));
        MonthlyStatsActivity activity = Robolectric.buildActivity(MonthlyStatsActivity.class).setup().get();
        MonthlyStatsChartView chart = activity.findViewById(R.id.chartMonthlyStats);

        // The chart is filled after a background load, so the case polls until the centre title
        // leaves "0".
        StoredTasks.waitFor(() -> !"0".equals(chart.centerTitle));
        // Five counted tasks: the four monthly ones plus the one-off dated now.
        assertEquals("5", chart.centerTitle);
        // The first three slices hold 2, 2 and 1, which add up to the centre total of 5.
        assertEquals(2, chart.slices.get(0).value);
        assertEquals(2, chart.slices.get(1).value);
        assertEquals(1, chart.slices.get(2).value);
    }
}
