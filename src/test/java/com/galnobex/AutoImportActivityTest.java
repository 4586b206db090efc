/*
 * Robolectric tests of AutoImportActivity against a LocalBankServer started for each test. The
 * server is given a config with one auth code and two bills: one in region cn with a billing day
 * and no due day, one in region hk with neither. A LoginTask with that code and then a
 * BankRefreshTask fetch the bills through BillRepository, each blocking on the IO dispatcher.
 * Tests open the activity, check the listed rows, and open the import dialog to import with a
 * picked due day or be refused. tearDown stops the server, clears the database singleton and
 * deletes the database file.
 */
package com.galnobex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bank.BankRefreshTask;
import app.bank.BillRepository;
import app.bank.LoginTask;
import bank.LocalBankServer;

import com.galnobex.database.AppDatabase;
import com.galnobex.model.Task;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Auto import: the bills of a bank sync listed by region; one imported as a task after choosing its due day. */
@RunWith(RobolectricTestRunner.class)
public class AutoImportActivityTest {
    private LocalBankServer server;

    @Before
    public void syncBills() throws Exception {
        // In this config the cn bill has billingDay 5, amount 5230.5 and dueDay 0; the hk bill has
        // zeros throughout.
        server = LocalBankServer.start("{\"banks\":[],\"auth_codes\":{\"ICBC\":\"code-77\"},\"bills\":{\"ICBC\":["
                + "{\"bankName\":\"中国工商银行\",\"cardTail\":\"1234\",\"billAmount\":5230.5,\"billingDay\":5,\"dueDay\":0,"
                + "\"colorTag\":\"pink\",\"region\":\"cn\",\"intlCountry\":\"\",\"source\":\"bank_api\"},"
                + "{\"bankName\":\"Harbour Bank\",\"cardTail\":\"9\",\"billAmount\":0,\"billingDay\":0,\"dueDay\":0,"
                + "\"colorTag\":\"blue\",\"region\":\"hk\",\"intlCountry\":\"\",\"source\":\"bank_api\"}]}}");
        BillRepository repository = new BillRepository(RuntimeEnvironment.getApplication());
        // Login runs first with the code the config expects for that bank; the refresh then
        // fetches the bills.
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) -> new LoginTask(repository, "ICBC", "code-77").invoke(scope, cont));
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) -> new BankRefreshTask(repository).invoke(scope, cont));
    }

    @After
    public void tearDown() {
        server.stop();
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        AppDatabase.instance = null;
        // Deleting the database file keeps synced data and tasks from reaching the next test.
        RuntimeEnvironment.getApplication().deleteDatabase("galnobex_database");
    }

    private static RecyclerView.ViewHolder row(AutoImportActivity activity, int position) {
        RecyclerView list = activity.binding.recyclerBills;
        // Measuring and laying out at 1000 by 2000 makes the list create its view holders, so the
        // lookup returns one.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void syncedBillImportedWithItsDueDay() throws Exception {
        AutoImportActivity activity = Robolectric.buildActivity(AutoImportActivity.class).setup().get();
        // Of the two synced bills, only the cn one is listed at first.
        assertEquals(1, activity.binding.recyclerBills.getAdapter().getItemCount());
        RecyclerView.ViewHolder holder = row(activity, 0);
        assertEquals("中国工商银行", ((TextView) holder.itemView.findViewById(R.id.tvBankName)).getText().toString());

        holder.itemView.findViewById(R.id.btnImport).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // the bill has no due day: the bank's default (25) is proposed, another is picked
        assertEquals(activity.getString(R.string.task_due_day_format, 25), ((TextView) dialog.findViewById(R.id.tvDueDay)).getText().toString());
        // Picks 28 in place of the proposed 25.
        ManualImportActivityTest.pickDay(dialog.findViewById(R.id.layoutDueDayField), 28);
        dialog.findViewById(R.id.btnDialogImport).performClick();

        // The import is stored in the background, so the task is polled for.
        Task task = awaitTask(activity);
        assertEquals("中国工商银行", task.getBankName());
        assertEquals("1234", task.getCardLastFour());
        assertEquals(28, task.getDueDay());
        // The billing day comes from the synced bill.
        assertEquals(5, task.getBillingDay());
        assertEquals(5230.5, task.getAmount(), 0.0);
        // The cn bill is stored in CNY.
        assertEquals("CNY", task.getCurrency());
    }

    @Test
    public void regionChipsFilterAndADueDayIsRequired() {
        AutoImportActivity activity = Robolectric.buildActivity(AutoImportActivity.class).setup().get();
        activity.binding.chipGroupRegion.check(R.id.chipRegionHk);
        // Checking the chip sets the activity's region filter.
        assertEquals("hk", activity.regionFilter);
        RecyclerView.ViewHolder holder = row(activity, 0);
        // The one listed row is now the hk bill.
        assertEquals(1, activity.binding.recyclerBills.getAdapter().getItemCount());

        // this bank has neither a due day nor a preset: import is refused until one is picked; hk bills are in HKD
        holder.itemView.findViewById(R.id.btnImport).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the HKD symbol for this hk bill.
        assertEquals(app.finance.CurrencyUtils.currencySymbol("HKD"), ((TextView) dialog.findViewById(R.id.tvAmountSymbol)).getText().toString());
        dialog.findViewById(R.id.btnDialogImport).performClick();
        // Submitting without a due day shows the invalid due day toast.
        assertEquals(activity.getString(R.string.auto_invalid_due_day), ShadowToast.getTextOfLatestToast());
    }

    @SuppressWarnings("unchecked")
    private static Task awaitTask(android.app.Activity activity) throws Exception {
        // Up to 200 rounds with a 20 ms sleep each, at least 4 s in all.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each round first idles the main looper, then reads the active tasks on the IO
            // dispatcher.
            List<Task> tasks = (List<Task>) BuildersKt.runBlocking(Dispatchers.getIO(),
                    (scope, cont) -> AppDatabase.getDatabase(activity).taskDao().getActiveTasks(cont));
            for (Task task : tasks) if (task.getBankName().equals("中国工商银行")) return task;
            Thread.sleep(20);
        }
        // Reached only when no round found a matching task.
        throw new AssertionError("no task stored");
    }
}
