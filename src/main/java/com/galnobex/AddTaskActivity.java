package com.galnobex;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import app.dispatch.TaskActionDispatcher;
import app.finance.ColorPalette;
import app.tasks2.TaskViewModel;
import app.ui.AddTaskClickListener;
import app.ui.BaseThemedActivity;
import app.ui.DispatchClickListener;
import app.ui.RemindChipOptions;
import com.galnobex.databinding.ActivityAddTaskBinding;

/**
 * Adds a personal reminder (a CUSTOM task): title, date, reminder time, how many days before it
 * starts, monthly repeat and a colour tag. The pieces do the work: AddTaskClickListener (0 save,
 * 1 time picker, 2 date picker), DispatchClickListener 0 (tag), TaskActionDispatcher 10 (days).
 */
public final class AddTaskActivity extends BaseThemedActivity {
    public ActivityAddTaskBinding binding;
    /** The picked date and reminder time: both pickers set it, the save reads it. */
    public final Calendar calendar = Calendar.getInstance();
    /** Days before the date the reminders start (the checked chip; "1 day before" at first). */
    public int reminderDays = 1;
    @SuppressWarnings("unchecked")
    public final Map<Integer, Integer> reminderDaysByChipId =
            (Map<Integer, Integer>) RemindChipOptions.REMIND_PRESET_0.invoke();
    public String selectedTag = "pink";
    public TaskViewModel taskViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddTaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        taskViewModel = new ViewModelProvider(this).get(TaskViewModel.class);
        // Today at 09:00, the reminder time a task gets by default.
        calendar.set(Calendar.HOUR_OF_DAY, 9);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        binding.btnSave.setOnClickListener(new AddTaskClickListener(this, 0));
        binding.layoutTime.setOnClickListener(new AddTaskClickListener(this, 1));
        binding.layoutDate.setOnClickListener(new AddTaskClickListener(this, 2));
        binding.chipGroupReminderDays.setOnCheckedStateChangeListener(new TaskActionDispatcher(10, this));
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        for (String tag : ColorPalette.palette.keySet()) {
            View dot = new View(this);
            dot.setBackgroundResource(R.drawable.bg_tag);
            dot.setBackgroundTintList(ColorStateList.valueOf(ColorPalette.colorForTag(tag)));
            dot.setTag(tag);
            dot.setOnClickListener(new DispatchClickListener(this, 0, tag));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMarginEnd(margin);
            binding.layoutTags.addView(dot, params);
        }
        selectTag(selectedTag);
        updateDateText();
        updateTimeText();
    }

    /** The selected tag's dot is shown full, the others faded. */
    public void selectTag(String tag) {
        for (int i = 0; i < binding.layoutTags.getChildCount(); i++) {
            View dot = binding.layoutTags.getChildAt(i);
            dot.setAlpha(tag.equals(dot.getTag()) ? 1f : 0.35f);
        }
    }

    public void updateDateText() {
        binding.tvDate.setText(new SimpleDateFormat("M月d日", Locale.SIMPLIFIED_CHINESE).format(calendar.getTime()));
    }

    public void updateTimeText() {
        binding.tvTime.setText(String.format(Locale.ROOT, "%02d:%02d",
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
    }
}
