/*
 * Handles three clicks on the add-task screen, chosen by the mode fixed at construction: saving
 * the task, picking the reminder time, and picking the due date. Saving reads the trimmed name
 * from the activity's binding. An empty name shows an inline error. Otherwise it builds a Task
 * from the activity's shared calendar, reminder days and selected tag, disables the save button
 * and launches addTask. Both pickers start from that same calendar, which is the one a save reads
 * the date and time from.
 */
package app.ui;

import android.os.Build;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import launcher.Coroutines;
import app.finance.AlarmScheduler;
import app.util2.AppUtils;
import androidx.lifecycle.LifecycleOwnerKt;
import checks.Checks;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.galnobex.databinding.ActivityAddTaskBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnobex.AddTaskActivity;
import com.galnobex.R;
import com.galnobex.model.Task;
import com.galnobex.model.TaskType;

import java.util.Calendar;

/**
 * AddTaskActivity 三个控件的点击监听器, 按 mode 区分:
 *  0 - 保存任务, 1 - 提醒时刻, 其余 - 到期日期.
 */
public final class AddTaskClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. The switch in onClick treats only 0 and 1 specially and sends every
     * other value, negative ones included, to the date picker.
     */
    public final int mode;
    /**
     * Host activity whose binding, calendar, reminderDays and selectedTag the handlers read. It is
     * never reassigned, so one listener serves one activity instance.
     */
    public final AddTaskActivity activity;

    public AddTaskClickListener(AddTaskActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Checks.parameterNotNull("this$0", activity);
                Intrinsics.checkNotNull(v);
                // HapticFeedbackConstants.CONFIRM exists only from API 30 (Android R), so older
                // devices fall back to CONTEXT_CLICK feedback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    v.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
                } else {
                    v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
                }
                ActivityAddTaskBinding binding = activity.binding;
                if (binding == null) {
                    // throwUninitializedPropertyAccessException always throws. The throw null
                    // after it only tells the compiler that this branch ends; the same pattern
                    // repeats before every binding access below.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Trimming first means a name made only of spaces, such as "   ", counts as empty
                // and takes the error branch.
                String text = StringsKt.trim(
                        ((EditText) binding.etName).getText().toString()).toString();
                if (text.length() == 0) {
                    // The EditText's own error is cleared, so the problem is shown through the
                    // separate tvNameError label and the error background on the field. Nothing is
                    // saved on this path.
                    ActivityAddTaskBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditText) binding2.etName).setError(null);
                    ActivityAddTaskBinding binding3 = activity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) binding3.tvNameError).setVisibility(View.VISIBLE);
                    ActivityAddTaskBinding binding4 = activity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FrameLayout) binding4.layoutNameField)
                            .setBackgroundResource(R.drawable.bg_field_error);
                    // Focus goes back to the name field so the user can correct it straight away.
                    ActivityAddTaskBinding binding5 = activity.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditText) binding5.etName).requestFocus();
                } else {
                    ActivityAddTaskBinding binding6 = activity.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    boolean isChecked =
                            ((SwitchMaterial) binding6.switchRepeatMonthly).isChecked();
                    Calendar dueCal = activity.calendar;
                    // Due day, reminder hour and minute all come from one calendar. For example, a
                    // calendar at the 15th, 09:30 gives dueDay 15, reminderHour 9 and
                    // reminderMinute 30, and dueDate is that same instant in milliseconds.
                    int dueDay = dueCal.get(Calendar.DAY_OF_MONTH);
                    int reminderHour = dueCal.get(Calendar.HOUR_OF_DAY);
                    int reminderMinute = dueCal.get(Calendar.MINUTE);
                    TaskType type =
                            TaskType.CUSTOM;
                    long dueDate = dueCal.getTimeInMillis();
                    int reminderDaysBefore = activity.reminderDays;
                    String description = activity.selectedTag;
                    // The task is built with id 0, amount 0.0, currency CNY, status PENDING and
                    // the current time for two timestamp arguments. The selected tag goes in as
                    // the last argument. The argument order must match the Task constructor
                    // exactly.
                    Task task = new Task(0L, text, "", type, com.galnobex.model.TaskStatus.PENDING, 0.0, "CNY", dueDay, 0,
                            "", "", reminderDaysBefore, reminderHour, reminderMinute,
                            isChecked, dueDate, System.currentTimeMillis(), System.currentTimeMillis(), 0L, description);
                    // Save is disabled before the coroutine starts, so a second tap cannot launch
                    // addTask again while the first run is in progress.
                    ActivityAddTaskBinding binding7 = activity.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialButton) binding7.btnSave).setEnabled(false);
                    // addTask receives this activity and the task built above. The lambda ignores
                    // its scope argument, and null and 3 are passed to Coroutines.launch as given.
                    Coroutines.launch(
                            LifecycleOwnerKt.getLifecycleScope(activity),
                            null,
                            (scope, continuation) -> AddTaskContinuationKt.addTask(activity, task, continuation),
                            3);
                    return;
                }
                return;
            }
            case 1: {
                Checks.parameterNotNull("this$0", activity);
                Intrinsics.checkNotNull(v);
                // The picker opens at the hour and minute already held in the activity's calendar,
                // with the reminder-time label as its subtitle. DialogActionLambda in mode 0 is
                // passed as its action.
                v.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                Calendar dueCal = activity.calendar;
                int hour = dueCal.get(Calendar.HOUR_OF_DAY);
                int minute = dueCal.get(Calendar.MINUTE);
                String subtitle = activity.getString(R.string.label_reminder_time);
                Checks.expressionNotNull("getString(...)", subtitle);
                AlarmScheduler.showTimePicker(activity, hour, minute, subtitle,
                        new DialogActionLambda(activity, 0));
                return;
            }
            default: {
                Checks.parameterNotNull("this$0", activity);
                Intrinsics.checkNotNull(v);
                v.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                OwnerCallback callback = new OwnerCallback(1, activity);
                // The date picker gets the activity's calendar object itself, not a copy made
                // here, with OwnerCallback mode 1 as its callback.
                AppUtils.showDatePicker(activity, activity.calendar, callback);
                return;
            }
        }
    }
}
