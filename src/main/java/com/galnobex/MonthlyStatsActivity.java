package com.galnobex;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.sms.MonthlyStatsSlice;
import app.tasks2.TaskViewModel;
import app.ui.BaseThemedActivity;

import com.galnobex.model.Task;
import com.galnobex.model.TaskStatus;
import com.galnobex.ui.MonthlyStatsChartView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * This month's tasks by state (completed, pending, overdue) as the slices of a donut chart, with
 * the number of tasks in its centre. A one-off reminder counts in the month of its date; every other task falls due
 * each month, so it counts in every month with its stored status.
 */
public final class MonthlyStatsActivity extends BaseThemedActivity {
    private MonthlyStatsChartView chart;
    private TextView legend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_stats);
        chart = findViewById(R.id.chartMonthlyStats);
        legend = findViewById(R.id.tvMonthlyLegend);
        TaskViewModel viewModel = new ViewModelProvider(this).get(TaskViewModel.class);
        viewModel.getTasks().observe(this, this::showTasks);
    }

    private void showTasks(List<Task> stored) {
        Calendar now = Calendar.getInstance();
        Calendar date = Calendar.getInstance();
        List<Task> tasks = new ArrayList<>();
        for (Task task : stored) {
            date.setTimeInMillis(task.getCustomDate());
            if (task.getRepeatMonthly() || task.getCustomDate() <= 0 || (date.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                    && date.get(Calendar.MONTH) == now.get(Calendar.MONTH))) {
                tasks.add(task);
            }
        }
        int completed = 0;
        int overdue = 0;
        for (Task task : tasks) {
            if (task.getStatus() == TaskStatus.COMPLETED) {
                completed++;
            } else if (task.getStatus() == TaskStatus.OVERDUE) {
                overdue++;
            }
        }
        int pending = tasks.size() - completed - overdue;
        String completedLabel = getString(R.string.monthly_stats_completed, completed);
        String pendingLabel = getString(R.string.monthly_stats_pending, pending);
        String overdueLabel = getString(R.string.monthly_stats_overdue, overdue);
        // The view has no setter: its slices and centre texts are filled, then it is redrawn.
        chart.slices.clear();
        chart.slices.add(new MonthlyStatsSlice(completedLabel, completed, ContextCompat.getColor(this, R.color.stats_completed)));
        chart.slices.add(new MonthlyStatsSlice(pendingLabel, pending, ContextCompat.getColor(this, R.color.stats_pending)));
        chart.slices.add(new MonthlyStatsSlice(overdueLabel, overdue, ContextCompat.getColor(this, R.color.stats_overdue)));
        chart.centerTitle = String.valueOf(tasks.size());
        chart.centerLabel = getString(R.string.monthly_stats_center_label);
        chart.invalidate();
        legend.setText(completedLabel + "\n" + pendingLabel + "\n" + overdueLabel);
    }
}
