package app.util2;

import android.app.Activity;
import android.text.format.DateFormat;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;

import app.binding.DateBinding;
import app.taskquery.TaskContinuation;
import app.taskquery.TaskDao_Impl;

import com.galnobex.R;
import com.galnobex.model.Task;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;


/**
 * Static helpers. processTasks is the body of the DAO's @Transaction method (Room runs it inside
 * withTransaction through TaskFlowInvoker): it inserts the tasks one by one, suspending on each
 * insert; TaskContinuation keeps its place.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static Object processTasks(TaskDao_Impl dao, List tasks, Continuation completion) {
        TaskContinuation state;
        if (completion instanceof TaskContinuation && (((TaskContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (TaskContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new TaskContinuation(completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Iterator iterator;
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.tasks = tasks;
                iterator = tasks.iterator();
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                dao = state.dao;
                iterator = state.iterator;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (iterator.hasNext()) {
            Task task = (Task) iterator.next();
            state.dao = dao;
            state.iterator = iterator;
            state.task = task;
            state.label = 1;
            if (dao.insertTaskAsync(task, state) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Throws the exception a failed kotlin.Result holds: ResultKt.throwOnFailure, which Kotlin
     * code cannot call (it is internal to the standard library).
     */
    public static void throwIfFailed(Object outcome) {
        ResultKt.throwOnFailure(outcome);
    }

    /**
     * A date dialog starting at {@code calendar}'s date; OK hands a copy of it set to the picked
     * date (time of day unchanged) to {@code onDateSet} and closes, Cancel only closes.
     */
    public static void showDatePicker(Activity activity, Calendar calendar, Function1<? super Calendar, ?> onDateSet) {
        View root = activity.getLayoutInflater().inflate(R.layout.dialog_date_picker, null, false);
        DatePicker datePicker = root.findViewById(R.id.datePicker);
        Calendar picked = (Calendar) calendar.clone();
        datePicker.init(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> picked.set(year, month, day));
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(root).create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        root.findViewById(R.id.btnDateCancel).setOnClickListener(v -> dialog.dismiss());
        root.findViewById(R.id.btnDateOk).setOnClickListener(v -> {
            v.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
            onDateSet.invoke(picked);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Shows {@code calendar}'s date in a date picker's header (DateChangeListener, after each pick).
     * {@code value} and {@code notifyChange} are not used.
     */
    public static void updateDateHeader(int value, DateBinding binding, Calendar calendar, boolean notifyChange) {
        binding.dateHeader.setText(DateFormat.format("yyyy-MM-dd", calendar));
    }
}
