package com.galnobex;

import static org.junit.Assert.assertEquals;

import com.galnobex.model.TaskStatus;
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

    @Test
    public void chartSlicesCountTheStoredTasksByState() {
        StoredTasks.closeDatabase(); // another test's background work may have reopened it
        StoredTasks.insert(RuntimeEnvironment.getApplication(), StoredTasks.task("a", TaskStatus.COMPLETED),
                StoredTasks.task("b", TaskStatus.COMPLETED), StoredTasks.task("c", TaskStatus.UPCOMING),
                StoredTasks.task("d", TaskStatus.OVERDUE));
        MonthlyStatsActivity activity = Robolectric.buildActivity(MonthlyStatsActivity.class).setup().get();
        MonthlyStatsChartView chart = activity.findViewById(R.id.chartMonthlyStats);

        StoredTasks.waitFor(() -> "4".equals(chart.centerTitle));
        assertEquals(2, chart.slices.get(0).value);
        assertEquals(1, chart.slices.get(1).value);
        assertEquals(1, chart.slices.get(2).value);
    }
}
