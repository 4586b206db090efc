/*
 * Reads the filter name from the launching intent, titles the screen after it and hands each
 * emission of the view model's task list to TaskFilterFunction, which is built with this screen.
 */
package com.galnobex;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.bills.ui.TaskAdapter;
import app.databinding.TaskStatsBinding;
import app.tasks2.TaskViewModel;
import app.ui.BaseThemedActivity;
import app.ui.TaskFilter;
import app.ui.TaskFilterFunction;

import kotlin.Unit;

/**
 * The stored tasks that pass the filter of AppHelper's stats intent (extra_stats_filter: ALL,
 * COMPLETED or PENDING), with their count; TaskFilterFunction fills the list on every change.
 */
public final class TaskStatsListActivity extends BaseThemedActivity {
    public TaskFilter filter;
    public TaskAdapter taskAdapter;
    public TaskStatsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("extra_stats_filter");
        // A missing extra means ALL, but a name that is no TaskFilter constant makes valueOf throw
        // and the screen fails to open.
        filter = name != null ? TaskFilter.valueOf(name) : TaskFilter.ALL;
        binding = TaskStatsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Any filter other than COMPLETED or PENDING, ALL included, takes the all-tasks title.
        binding.titleText.setText(filter == TaskFilter.COMPLETED ? R.string.stats_list_completed
                : filter == TaskFilter.PENDING ? R.string.stats_list_pending : R.string.stats_list_all);
        // Tapping a row does nothing here, because the click callback only returns Unit.
        taskAdapter = new TaskAdapter(task -> Unit.INSTANCE);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(taskAdapter);
        TaskFilterFunction showFiltered = new TaskFilterFunction(this);
        // With the activity as owner, updates follow its lifecycle and stop once the screen is
        // destroyed.
        new ViewModelProvider(this).get(TaskViewModel.class).getTasks().observe(this, showFiltered::invoke);
    }
}
