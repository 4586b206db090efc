/*
 * Drives the task detail screen through its status dialog, its complete button and a confirmed
 * delete. Each test checks both the database row and the result the activity sets. Every test
 * starts from a task inserted in setUp and an activity opened on its id. tearDown closes the
 * database and clears the singleton field.
 */
package com.galnobex;

import static com.galnobex.AddTaskTest.stored;
import static com.galnobex.AddTaskTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridLayout;

import com.galnobex.database.AppDatabase;
import com.galnobex.model.Task;
import com.galnobex.model.TaskStatus;
import com.galnobex.model.TaskType;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TaskDetailTest {
    private Task task;
    private TaskDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        AddTaskTest.resetViewModelFactory();
        // insertTaskAsync returns the generated row id; gymFee(id) rebuilds the same task with
        // that id for later lookups.
        long id = (Long) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).taskDao().insertTaskAsync(gymFee(0L), cont));
        task = gymFee(id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra(TaskDetailActivity.EXTRA_TASK_ID, id);
        activity = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        // The task loads in the background, so the test waits for getCurrentTask() before any
        // click.
        waitUntil(() -> activity.getCurrentTask() != null);
    }

    /** A monthly personal reminder on the 20th at 09:00, from one day before. */
    private static Task gymFee(long id) {
        return new Task(id, "Gym fee", "", TaskType.CUSTOM, TaskStatus.PENDING, 0.0, "CNY", 20, 0, "", "",
                1, 9, 0, true, 0L, 1L, 1L, 0L, "blue");
    }

    @After
    public void tearDown() {
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    @Test
    public void changedStatusIsSaved() throws Exception {
        activity.binding.layoutStatus.performClick();
        GridLayout grid = ShadowDialog.getLatestDialog().findViewById(R.id.gridStatus);
        // The grid's cells are taken to follow getStatusOptions() order, so the index of UPCOMING
        // picks its cell.
        grid.getChildAt(activity.getStatusOptions().indexOf(TaskStatus.UPCOMING)).performClick();
        assertEquals(activity.getString(R.string.status_upcoming), activity.binding.tvStatus.getText().toString());

        activity.binding.btnSave.performClick();
        // Finishing is taken as the sign that saving is done before the row is read back.
        waitUntil(activity::isFinishing);

        assertEquals(TaskStatus.UPCOMING, stored(task.getId()).getStatus());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The updated task comes back as JSON in the result intent and is decoded with the
        // activity's own codec.
        Task returned = TaskDetailActivity.JSON_CODEC.fromJson(
                shadow.getResultIntent().getStringExtra("updated_task_json"), Task.class);
        assertEquals(TaskStatus.UPCOMING, returned.getStatus());
    }

    @Test
    public void completeMarksTheTaskCompleted() throws Exception {
        activity.binding.btnComplete.performClick();
        waitUntil(activity::isFinishing);

        assertEquals(TaskStatus.COMPLETED, stored(task.getId()).getStatus());
        // Besides the stored row, the status label must show the completed text.
        assertEquals(activity.getString(R.string.status_completed), activity.binding.tvStatus.getText().toString());
    }

    @Test
    public void deleteAfterConfirmRemovesTheTaskAndReturnsItsId() throws Exception {
        activity.binding.btnDelete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnConfirm).performClick();
        waitUntil(activity::isFinishing);

        // assertNull expects stored() to find no row left for the id.
        assertNull(stored(task.getId()));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The default -1 makes a missing extra fail the comparison, unless the id itself were -1.
        assertEquals(task.getId(), shadowOf(activity).getResultIntent().getLongExtra("deleted_task_id", -1));
    }

    @Test
    public void cardBillShowsItsStoredDaysOnOpen() throws Exception {
        // The 25 and 5 in this credit-card task are the values expected back in the due-day and
        // billing-day labels.
        Task bill = new Task(0L, "Card bill", "", TaskType.CREDIT_CARD, TaskStatus.PENDING, 0.0, "CNY", 25, 5, "HSBC", "",
                1, 9, 0, true, 0L, 1L, 1L, 0L, "blue");
        long id = (Long) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).taskDao().insertTaskAsync(bill, cont));
        TaskDetailActivity card = Robolectric.buildActivity(TaskDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra(TaskDetailActivity.EXTRA_TASK_ID, id))
                .setup().get();
        waitUntil(() -> card.getCurrentTask() != null);

        // Both labels use the same format string: task_due_day_format with 25 for the due day and
        // with 5 for the billing day.
        assertEquals(card.getString(R.string.task_due_day_format, 25), card.binding.tvDueDay.getText().toString());
        assertEquals(card.getString(R.string.task_due_day_format, 5), card.binding.tvBillingDay.getText().toString());
    }
}
