/*
 * Fills the manual card-bill form, picks days in its grid dialog, saves, then reads the active
 * tasks from the database once the screen has finished. pickDay and storedTasks are static, so
 * other tests can reuse them. The checks cover the stored fields of the new CREDIT_CARD task and
 * the validation order on save. After each case the database singleton is closed and cleared and
 * its file deleted, so the next case opens a new, empty database.
 */
package com.galnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.database.AppDatabase;
import com.galnobex.model.Task;
import com.galnobex.model.TaskType;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Manual card-bill import: the form, the day pickers, save → a CREDIT_CARD task in the database. */
@RunWith(RobolectricTestRunner.class)
public class ManualImportActivityTest {
    @After
    public void closeDatabase() {
        // Clearing the instance as well as closing it makes the next getDatabase call open a new
        // database instead of reusing a closed one.
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        AppDatabase.instance = null;
        RuntimeEnvironment.getApplication().deleteDatabase("galnobex_database");
    }

    /**
     * Opens the day picker from a row and clicks the cell for the given day.
     */
    static void pickDay(View row, int day) {
        row.performClick();
        // Idling lets the picker dialog show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerDueDays);
        // The grid gets no layout pass from a window here, so a manual measure and layout at a
        // fixed size binds its view holders.
        grid.measure(0, 0);
        grid.layout(0, 0, 700, 1000);
        // Days start at position 0, so day 23 is position 22.
        grid.findViewHolderForAdapterPosition(day - 1).itemView.performClick();
    }

    /** The active tasks once the screen has saved and closed. */
    @SuppressWarnings("unchecked")
    static List<Task> storedTasks(android.app.Activity activity) throws Exception {
        // Saving finishes the activity, so this polls up to 200 × 20 ms for isFinishing before
        // reading the database.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // runBlocking on the IO dispatcher calls the suspending DAO method from Java by passing
        // the continuation; the ArrayList copy lets callers use removeIf.
        return new java.util.ArrayList<>((List<Task>) BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, cont) -> AppDatabase.getDatabase(activity).taskDao().getActiveTasks(cont)));
    }

    @Test
    public void savedFormBecomesACardTask() throws Exception {
        ManualImportActivity activity = Robolectric.buildActivity(ManualImportActivity.class).setup().get();
        activity.binding.etBankName.setText("招商银行");
        activity.binding.etCardTail.setText("1234");
        activity.binding.etAmount.setText("88.5");
        pickDay(activity.binding.rowBillingDay, 5);
        pickDay(activity.binding.rowDueDay, 23);
        assertEquals(activity.getString(R.string.task_due_day_format, 23), activity.binding.tvDueDay.getText().toString());

        activity.binding.btnSave.performClick();
        List<Task> tasks = storedTasks(activity);
        // Keeps only the task saved in this case, so any other active task does not affect the
        // count.
        tasks.removeIf(t -> !t.getBankName().equals("招商银行"));
        assertEquals(1, tasks.size());
        Task task = tasks.get(0);
        assertEquals(TaskType.CREDIT_CARD, task.getType());
        assertEquals("招商银行", task.getBankName());
        assertEquals("1234", task.getCardLastFour());
        assertEquals(88.5, task.getAmount(), 0.0);
        assertEquals(5, task.getBillingDay());
        assertEquals(23, task.getDueDay());
        // No colour is chosen in the form, so mint is the tag the saved task gets by default.
        assertEquals("mint", task.getColorTag());
        assertTrue(task.getDescription().endsWith(activity.getString(R.string.task_desc_source_manual)));
    }

    @Test
    public void checksBeforeSaving() throws Exception {
        ManualImportActivity activity = Robolectric.buildActivity(ManualImportActivity.class).setup().get();
        activity.binding.btnSave.performClick();
        // Validation checks the bank name first: an empty form is refused with the bank-name
        // message.
        assertEquals(activity.getString(R.string.manual_invalid_bank_name), ShadowToast.getTextOfLatestToast());
        activity.binding.etBankName.setText("中信银行");
        activity.binding.btnSave.performClick();
        // With a bank name but no days, the due-day message follows; the billing day is never
        // required, since the later save succeeds with only a due day picked.
        assertEquals(activity.getString(R.string.manual_invalid_due_day), ShadowToast.getTextOfLatestToast());

        // no amount: the task is still made, at 0 and without a bill line
        pickDay(activity.binding.rowDueDay, 10);
        activity.binding.btnSave.performClick();
        // get() on the empty Optional fails the case if no task for this bank was stored.
        Task task = storedTasks(activity).stream().filter(t -> t.getBankName().equals("中信银行")).findFirst().get();
        assertEquals(0.0, task.getAmount(), 0.0);
        assertFalse(task.getDescription().contains(activity.getString(R.string.task_desc_current_bill)));
    }
}
