package app.ui;

import android.app.Activity;
import android.content.Intent;
import app.tasks.ProfileFragment;
import app.tasks2.TaskSummary;

import com.galnobex.AddTaskActivity;
import com.galnobex.OriginalSmsActivity;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks of several screens, chosen by kind; owner
 * is the screen. Kind 1: AddTaskActivity's picked date (a Calendar) becomes the task's date, its
 * time of day kept. Kind 4: OriginalSmsActivity's message was labelled: the screen closes with
 * RESULT_OK and the SMS body (TaskActionDispatcher kind 13 reads it). Kind 6: the profile's task
 * summary observer, which shows the total, completed and pending counts.
 */
public final class OwnerCallback implements Function1<Object, Object> {
    public final int kind;
    public final Object owner;

    public OwnerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 4: {
                OriginalSmsActivity activity = (OriginalSmsActivity) owner;
                Intent data = new Intent().putExtra("extra_sms_body", activity.getIntent().getStringExtra("extra_sms_body"));
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                return Unit.INSTANCE;
            }
            case 6: {
                ProfileFragment fragment = (ProfileFragment) owner;
                TaskSummary summary = (TaskSummary) value;
                // The binding is checked as the fragment's other view work does.
                if (fragment.binding != null && summary != null) {
                    fragment.binding.tvTotalTasks.setText(String.valueOf(summary.getTotal()));
                    fragment.binding.tvCompletedTasks.setText(String.valueOf(summary.getCompleted()));
                    fragment.binding.tvPendingTasks.setText(String.valueOf(summary.getPending()));
                }
                return Unit.INSTANCE;
            }
            default: {
                AddTaskActivity activity = (AddTaskActivity) owner;
                Calendar picked = (Calendar) value;
                activity.calendar.set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH),
                        picked.get(Calendar.DAY_OF_MONTH));
                activity.updateDateText();
                return Unit.INSTANCE;
            }
        }
    }
}
