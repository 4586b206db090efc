/*
 * Robolectric tests of AddTaskActivity, plus package-access static helpers that read stored tasks,
 * list a task's alarm times, reset the view model factory and wait on background work. Setup
 * clears the factory's cached Application before a screen is built; tearDown closes and clears the
 * database singleton. One test fills the name, picks a date ten days ahead and 08:30, and saves.
 * It then waits for the activity to finish and checks the stored task, its due time, an alarm at
 * that time and the toast. The other saves a blank name and expects the error, an enabled button
 * and no new row.
 */
package com.galnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import androidx.lifecycle.ViewModelProvider;

import com.galnobex.database.AppDatabase;
import com.galnobex.model.Task;
import com.galnobex.model.TaskType;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddTaskTest {

    @Before
    public void setUp() throws Exception {
        resetViewModelFactory();
    }

    @After
    public void tearDown() {
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    @Test
    public void addsTaskWithTitleDateAndTime() throws Exception {
        AddTaskActivity activity = Robolectric.buildActivity(AddTaskActivity.class).setup().get();
        activity.binding.etName.setText("Pay rent");
        // Counts before and after instead of assuming an empty table.
        int before = stored().size();
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DAY_OF_MONTH, 10);

        activity.binding.layoutDate.performClick();
        // The latest dialog is the date picker the click just opened.
        Dialog dateDialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dateDialog.findViewById(R.id.datePicker))
                .updateDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
        dateDialog.findViewById(R.id.btnDateOk).performClick();
        activity.binding.layoutTime.performClick();
        Dialog timeDialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) timeDialog.findViewById(R.id.pickerHour)).setValue(8);
        ((NumberPicker) timeDialog.findViewById(R.id.pickerMinute)).setValue(30);
        timeDialog.findViewById(R.id.btnPickerOk).performClick();
        activity.binding.btnSave.performClick();
        // Saving runs off the main thread; the activity finishing marks it done.
        waitUntil(activity::isFinishing);

        List<Task> tasks = stored();
        assertEquals(before + 1, tasks.size());
        // get() throws if no task with that title was stored.
        Task task = tasks.stream().filter(t -> t.getTitle().equals("Pay rent")).findFirst().get();
        assertEquals(TaskType.CUSTOM, task.getType());
        due.set(Calendar.HOUR_OF_DAY, 8);
        due.set(Calendar.MINUTE, 30);
        due.set(Calendar.SECOND, 0);
        // The expected due time is the picked day at 08:30:00.000; today plus ten days gives that
        // day at 08:30.
        due.set(Calendar.MILLISECOND, 0);
        assertEquals(due.getTimeInMillis(), task.getCustomDate());
        // For this one-off CUSTOM task, nextDueAt is the picked time.
        assertEquals(due.getTimeInMillis(), task.nextDueAt());
        // Uses contains rather than equals, since the task can have other alarms too.
        assertTrue(alarmsOf(task.getId()).contains(due.getTimeInMillis()));
        assertEquals(activity.getString(R.string.toast_task_added), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blankTitleShowsTheErrorAndStoresNothing() throws Exception {
        AddTaskActivity activity = Robolectric.buildActivity(AddTaskActivity.class).setup().get();
        activity.binding.etName.setText("   ");
        int before = stored().size();

        activity.binding.btnSave.performClick();
        // Runs whatever the click posted before checking the screen.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.binding.tvNameError.getVisibility());
        // The save button stays enabled so the name can be corrected and saved again.
        assertTrue(activity.binding.btnSave.isEnabled());
        assertFalse(activity.isFinishing());
        assertEquals(before, stored().size());
    }

    /**
     * Java calls the suspend DAO method by passing runBlocking's continuation as its last
     * argument. The cast is needed because runBlocking returns Object here.
     */
    static Task stored(long id) throws InterruptedException {
        return (Task) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).taskDao().getTaskById(id, cont));
    }

    @SuppressWarnings("unchecked")
    static List<Task> stored() throws InterruptedException {
        return (List<Task>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).taskDao().getTasksByDueDay(cont));
    }

    static List<Long> alarmsOf(long taskId) {
        AlarmManager alarmManager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // Filters by the task_id extra only, with -1 for intents without it.
        return ((ShadowAlarmManager) shadowOf(alarmManager)).getScheduledAlarms().stream()
                .filter(a -> shadowOf(a.operation).getSavedIntent().getLongExtra("task_id", -1) == taskId)
                .map(a -> a.getTriggerAtMs())
                .collect(java.util.stream.Collectors.toList());
    }

    /**
     * AndroidViewModelFactory keeps the first Application it saw in a static; Robolectric makes a new
     * one per test, so the screens' view models would write to an old one's preferences and alarms.
     */
    static void resetViewModelFactory() throws ReflectiveOperationException {
        // getDeclaredField throws NoSuchFieldException if the factory has no field of that name.
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        // A null static makes the next factory request build a new one with the current
        // Application.
        instance.set(null, null);
    }

    /** The jobs run on the main looper and Room's threads: run the looper on until done (5 s at most). */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Allows five seconds of wall time; each round advances the looper clock by 50 ms and
        // sleeps so Room's threads can run.
        long end = System.currentTimeMillis() + 5_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // Checks once more after the loop, so a timeout fails with "timed out" instead of going
        // on.
        assertTrue("timed out", done.getAsBoolean());
    }
}
