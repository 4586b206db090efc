/*
 * Drives the SMS bill import screen against an inbox from InboxProvider, with READ_SMS granted or
 * refused per case. A scan runs after a confirm sheet and is awaited through hasParsedResults and
 * the re-enabled start button; the results fill matchedItems and unmatchedItems and a list
 * adapter. Other cases import bills in full, singly or by selection, remove them by swipe, teach
 * templates through the label dialog, restore a saved session, and gate scans behind free trial
 * scans or a VIP purchase. The same setup method runs before and after each case and clears the
 * view model factory, the test purchase and the database instance, so no VIP state or open
 * database carries across cases.
 */
package com.galnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.galnobex.database.AppDatabase;
import com.galnobex.model.Task;
import com.galnobex.model.TaskType;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.sms.SmsInboxTest.InboxProvider;
import helpers.SmsFunctions;
import parsing.SmsUtils;
import app.sms.bill.BillSmsParser;
import app.sms.bill.Confidence;
import app.sms.bill.ParsedBill;
import app.sms.bill.SmsLearnedTemplate;
import app.sms.bill.SmsMessage;
import app.sms.bill.TemplateMatcher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class SmsImportActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void freshDatabaseAndNoPurchase() throws ReflectiveOperationException {
        // This method runs both before and after every case, so each one starts and ends without a
        // test purchase and with no open database instance.
        AddTaskTest.resetViewModelFactory();
        BillingClient.setTestPurchase(null);
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }

    private SmsImportActivity open() {
        return Robolectric.buildActivity(SmsImportActivity.class).setup().get();
    }

    /**
     * Idles the main looper, then checks the condition, up to 200 times with 25 ms sleeps, about 5
     * s, and fails with an AssertionError on timeout.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    /** Confirms the bottom sheet a button opened. */
    private static void confirmSheet() {
        latest().findViewById(R.id.btnSheetConfirm).performClick();
    }

    /**
     * The list gets no layout pass here, so an exact 1080 × 1920 measure and layout binds the
     * visible rows and lets findViewHolderForAdapterPosition return them.
     */
    private static RecyclerView laidOut(SmsImportActivity activity) {
        RecyclerView list = activity.binding.recyclerParsedBills;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The screen after a scan of an inbox with a CMB bill, a Chase bill and a code message. */
    private SmsImportActivity scanned() throws InterruptedException {
        // With READ_SMS granted, the scan reads the inbox without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS);
        // Timestamps run newest to oldest: the code message at …300000, the card ending 4321 at
        // …200000, and the card ending 1234 at …100000, which is why the 1234 bill is index 0.
        InboxProvider.install(
                new SmsMessage(1L, 1700000300000L, "10690000", "【淘宝】您的验证码是123456，5分钟内有效。"),
                new SmsMessage(2L, 1700000200000L, "32665", "Chase: Your statement for card ending in 4321 is ready. "
                        + "Total: $1,234.56, Min Pay: $35.00, Due 7/5."),
                new SmsMessage(3L, 1700000100000L, "95555", "【招商银行】您尾号1234的信用卡本期账单金额￥3,456.78元，"
                        + "到期还款日2026年06月15日，最低还款额345.68元。"));
        SmsImportActivity activity = open();
        // The start button only opens a confirm sheet; confirming it starts the scan.
        activity.binding.btnStartParse.performClick();
        confirmSheet();
        // The scan is done once results are flagged and the start button is enabled again.
        waitUntil(() -> activity.hasParsedResults && activity.binding.btnStartParse.isEnabled());
        return activity;
    }

    @Test
    public void scanListsTwoBillsAndOneUnmatchedMessage() throws Exception {
        SmsImportActivity activity = scanned();
        assertEquals(2, activity.matchedItems.size());
        // bills oldest first, read by the parser's rules
        ParsedBill cmb = activity.matchedItems.get(0);
        ParsedBill chase = activity.matchedItems.get(1);
        assertEquals("招商银行", cmb.bankName);
        assertEquals("1234", cmb.cardTail);
        assertEquals(3456.78, cmb.billAmount, 0.001);
        // Repayment dates are kept as MM-dd: the full-year date becomes 06-15 and Due 7/5 becomes
        // 07-05, zero-padded.
        assertEquals("06-15", cmb.repaymentDate);
        assertEquals("4321", chase.cardTail);
        assertEquals(1234.56, chase.billAmount, 0.001);
        assertEquals("07-05", chase.repaymentDate);
        assertEquals(1, activity.unmatchedItems.size());
        assertEquals("10690000", activity.unmatchedItems.get(0).address);
        // The code message matches no bill rule and is listed as unmatched with NOT_PARSED.
        assertEquals(Confidence.NOT_PARSED, activity.unmatchedItems.get(0).reason);
        // two bill rows, the unmatched header, one unmatched row
        assertEquals(4, activity.binding.recyclerParsedBills.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.binding.btnImportSelected.getVisibility());
    }

    /** The stored tasks the SMS import made. */
    private List<Task> importedTasks(SmsImportActivity activity) {
        List<Task> tasks;
        try {
            // runBlocking calls the suspending repository method from Java; the result is cast
            // unchecked to a task list.
            tasks = (List<Task>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> activity.viewModel.getRepository().getTasksByDueDay(cont));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        String fromSms = app.getString(R.string.task_desc_source_sms);
        // Keeps only tasks whose description ends with the SMS source string, so tasks from other
        // sources are not counted.
        tasks.removeIf(task -> !task.getDescription().endsWith(fromSms));
        return tasks;
    }

    /** Taps a listed bill: its detail dialog. */
    private static Dialog detailOf(SmsImportActivity activity, int position) {
        laidOut(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        return latest();
    }

    @Test
    public void importAllStoresTwoCardTasksAndClearsTheLists() throws Exception {
        SmsImportActivity activity = scanned();
        // No rows were selected, yet confirming the import stores both matched bills.
        activity.binding.btnImportSelected.performClick();
        confirmSheet();
        // The import ends when the matched list is empty and the import button is enabled again.
        waitUntil(() -> activity.matchedItems.isEmpty() && activity.binding.btnImportSelected.isEnabled());
        List<Task> tasks = importedTasks(activity);
        assertEquals(2, tasks.size());
        for (Task task : tasks) {
            assertEquals(TaskType.CREDIT_CARD, task.getType());
        }
        assertTrue(activity.unmatchedItems.isEmpty());
        // Importing also removes the saved parse session from its preferences file, so reopening
        // the screen starts empty.
        assertNull(app.getSharedPreferences("galnobex_sms_parse_session", 0).getString("session", null));
    }

    @Test
    public void aBillImportedFromItsDetailDialogIsStoredAndLeavesTheList() throws Exception {
        SmsImportActivity activity = scanned();
        // A baseline count, so the check after the import is relative to whatever was already
        // stored.
        int stored = importedTasks(activity).size();
        ParsedBill bill = activity.matchedItems.get(0);
        Dialog detail = detailOf(activity, 0);
        detail.findViewById(R.id.btnDialogImport).performClick();
        confirmSheet();
        // Confirming closes the detail dialog, shows the one-import toast and removes that bill
        // from the list at once; storing it finishes later, hence the wait below.
        assertFalse(detail.isShowing());
        assertEquals(app.getString(R.string.sms_import_one_done), ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.matchedItems.size());
        assertFalse(activity.matchedItems.contains(bill));
        waitUntil(() -> importedTasks(activity).size() > stored);
        List<Task> tasks = importedTasks(activity);
        assertEquals(stored + 1, tasks.size());
        // The highest id is the task stored last, and its title must match the task createTask
        // builds from the same bill.
        Task task = Collections.max(tasks, Comparator.comparingLong(Task::getId));
        assertEquals(activity.createTask(bill).getTitle(), task.getTitle());
        assertEquals(TaskType.CREDIT_CARD, task.getType());
    }

    @Test
    public void theOriginalSmsLabelledAgainComesBackAsTheBillReadWithWhatWasLearned() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS);
        String body = "【平安银行】您尾号5678的信用卡本期账单金额￥2,000.00元，到期还款日2026年06月20日。";
        InboxProvider.install(new SmsMessage(1L, 1700000100000L, "95511", body));
        SmsImportActivity activity = open();
        activity.binding.btnStartParse.performClick();
        confirmSheet();
        waitUntil(() -> activity.hasParsedResults && activity.binding.btnStartParse.isEnabled());
        assertEquals(1, activity.matchedItems.size());
        // Viewing the original SMS starts OriginalSmsActivity for a result, so the screen can
        // re-read the bill when labelling finishes.
        detailOf(activity, 0).findViewById(R.id.btnViewOriginalSms).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(OriginalSmsActivity.class.getName(), started.intent.getComponent().getClassName());

        OriginalSmsActivity original = Robolectric.buildActivity(OriginalSmsActivity.class, started.intent).setup().get();
        assertEquals(body, ((TextView) original.findViewById(R.id.tvOriginalBody)).getText().toString());
        original.findViewById(R.id.btnOriginalLabel).performClick();
        Dialog label = latest();
        ((EditText) label.findViewById(R.id.etLabelBankName)).setText("平安银行信用卡中心");
        // Saving the label finishes the original-SMS screen with RESULT_OK.
        label.findViewById(R.id.btnLabelSave).performClick();
        assertTrue(original.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(original).getResultCode());

        // Until the result is delivered, the listed bill keeps the bank name the parser read.
        assertEquals("平安银行", activity.matchedItems.get(0).bankName);
        // Delivering the result re-reads the message with the learned template: the bill takes the
        // labelled name and the list still has one entry rather than two.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(original).getResultIntent());
        assertEquals(1, activity.matchedItems.size());
        assertEquals("平安银行信用卡中心", activity.matchedItems.get(0).bankName);
    }

    @Test
    public void reopeningTheScreenRestoresTheSession() throws Exception {
        scanned();
        // A new activity with no scan of its own lists the two matched bills and one unmatched
        // message from the saved session.
        SmsImportActivity again = open();
        assertEquals(2, again.matchedItems.size());
        assertEquals(1, again.unmatchedItems.size());
        // The status is formatted with 3 messages read and 2 bills found.
        assertEquals(app.getString(R.string.sms_parse_found, 3, 2), again.binding.tvParseStatus.getText().toString());
    }

    @Test
    public void swipingABillAwayRemovesItAfterConfirming() throws Exception {
        SmsImportActivity activity = scanned();
        RecyclerView list = laidOut(activity);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        // The swipe helper is the list's first item decoration, and its callback is a private
        // field read by reflection.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        java.lang.reflect.Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(helper);
        // Swipe directions sit in bits 8 to 15 and drag directions above them, so a value of
        // exactly LEFT after the shift means left swipe only and no drag.
        assertEquals(ItemTouchHelper.LEFT, callback.getMovementFlags(list, holder) >> 8);
        ParsedBill first = activity.matchedItems.get(0);
        // Calling onSwiped directly stands in for the gesture; removal still waits for the confirm
        // dialog.
        callback.onSwiped(holder, ItemTouchHelper.LEFT);
        latest().findViewById(R.id.btnConfirm).performClick();
        assertEquals(1, activity.matchedItems.size());
        assertFalse(activity.matchedItems.contains(first));
        assertEquals(app.getString(R.string.sms_removed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectedBillsAreDeletedTogether() throws Exception {
        SmsImportActivity activity = scanned();
        // A long press enters selection mode and shows the done capsule.
        laidOut(activity).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertEquals(View.VISIBLE, activity.binding.doneCapsule.getVisibility());
        activity.binding.btnSelectAll.performClick();
        // Select all selects both matched bills, not the unmatched message.
        assertEquals(app.getString(R.string.task_batch_selected, 2), activity.binding.selectedCountText.getText().toString());
        activity.binding.btnBatchDelete.performClick();
        latest().findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.matchedItems.isEmpty());
        assertEquals(1, activity.unmatchedItems.size());
        // After the batch delete, the unmatched list is untouched and selection mode ends.
        assertFalse(activity.adapter.selectionMode);
    }

    @Test
    public void aPastedBillTaughtInTheLabelDialogIsReadFromTheNextSuchMessage() {
        String body = "【星河银行】您的卡片0088本月需缴纳1,234.50，请于03月20日前缴纳。";
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("sms", body));
        SmsImportActivity activity = open();
        // Pasting first opens a confirm sheet, then the paste dialog, whose Next button opens the
        // label dialog.
        activity.binding.btnPasteSms.performClick();
        confirmSheet();
        Dialog paste = latest();
        assertEquals(body, ((EditText) paste.findViewById(R.id.etPasteSmsBody)).getText().toString());
        paste.findViewById(R.id.btnPasteNext).performClick();
        Dialog label = latest();
        ((EditText) label.findViewById(R.id.etLabelBankName)).setText("星河银行");
        ((EditText) label.findViewById(R.id.etLabelCardTail)).setText("0088");
        ((EditText) label.findViewById(R.id.etLabelBillAmount)).setText("1,234.50");
        label.findViewById(R.id.btnLabelSave).performClick();
        // Saving the labels adds the pasted bill to the matched list and stores a learned
        // template.
        assertEquals(1, activity.matchedItems.size());

        // A second message of the same shape with a different amount and date.
        SmsMessage next = new SmsMessage(2L, 1702600000000L, "10690088", "【星河银行】您的卡片0088本月需缴纳2,000.00，请于04月20日前缴纳。");
        SmsLearnedTemplate template = TemplateMatcher.matchTemplate(app, next);
        assertNotNull(template);
        // The merged bill takes the bank name and card tail taught earlier but reads the amount,
        // 2000.0, from the new message instead of the labelled 1,234.50.
        ParsedBill bill = SmsUtils.mergeLearnedTemplate(next, template, BillSmsParser.parseBillMessage(next));
        assertEquals("星河银行", bill.bankName);
        assertEquals("0088", bill.cardTail);
        assertEquals(2000.0, bill.billAmount, 0.001);
    }

    @Test
    public void withoutReadSmsTheRationaleShowsAndNothingIsRead() {
        InboxProvider.install(new SmsMessage(1L, 1700000100000L, "95555",
                "【招商银行】您尾号1234的信用卡本期账单金额￥3,456.78元，到期还款日2026年06月15日。"));
        SmsImportActivity activity = open();
        // Requesting the rationale flag makes the permission request show the rationale dialog
        // first.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_SMS, true);
        activity.binding.btnStartParse.performClick();
        confirmSheet();
        AlertDialog rationale = (AlertDialog) latest();
        assertEquals(app.getString(R.string.sms_permission_rationale),
                ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        // Its positive button goes on to request READ_SMS, as the next assertion shows.
        rationale.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.READ_SMS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The case calls the result handler itself with the request code 10086 and -1,
        // PackageManager.PERMISSION_DENIED, as if the user had refused.
        activity.onRequestPermissionsResult(10086, new String[] {Manifest.permission.READ_SMS}, new int[] {-1});
        assertEquals(app.getString(R.string.sms_parse_no_permission), activity.binding.tvParseStatus.getText().toString());
        assertTrue(activity.matchedItems.isEmpty());
        // After the refusal the status shows the no-permission text, no bill is listed and the
        // progress bar is hidden.
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
    }

    @Test
    public void vipGateTrialStatusUpgradeDialogAndAPurchaseUnlocking() throws Exception {
        SmsImportActivity activity = open();
        // Without VIP the status shows the remaining free scans, 3 on a fresh install, then the
        // tap-to-unlock text after a middle dot; tapping it opens the upgrade dialog.
        String trial = app.getString(R.string.sms_vip_trial_status, 3) + " \u00b7 " + app.getString(R.string.sms_vip_tap_to_unlock);
        assertEquals(trial, activity.binding.tvParseStatus.getText().toString());
        assertTrue(activity.binding.tvParseStatus.isClickable());
        activity.binding.tvParseStatus.performClick();
        Dialog vip = latest();
        // the billing stand-in offers no product: buying says so and unlocks nothing
        vip.findViewById(R.id.btnVipPurchase).performClick();
        assertEquals(app.getString(R.string.sms_vip_product_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(GalnoBexApp.billingManager.verified);
        // a purchase the store reports (the test's own) unlocks it
        BillingClient.setTestPurchase(new Purchase(app.getString(R.string.product_sms_vip), "token-1"));
        GalnoBexApp.billingManager.queryPurchases();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(vip.isShowing());
        assertEquals(app.getString(R.string.sms_vip_owned_status), activity.binding.tvParseStatus.getText().toString());
        assertFalse(activity.binding.tvParseStatus.isClickable());
        // with VIP a scan uses no free scan
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS);
        // An empty inbox is enough, since only the free-scan counter is checked after the scan.
        InboxProvider.install();
        activity.binding.btnStartParse.performClick();
        confirmSheet();
        waitUntil(() -> activity.hasParsedResults && activity.binding.btnStartParse.isEnabled());
        assertEquals(SmsFunctions.TRIAL_SCANS, SmsFunctions.getTrialRemaining(app));
    }

    @Test
    public void eachScanWithoutVipUsesAFreeScanAndWithNoneLeftScanOpensTheUpgrade() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS);
        // a 建设银行 bill: its bundled template names the bank as the preset does, whose billing day the task takes
        InboxProvider.install(new SmsMessage(1L, 1700000100000L, "95533",
                "【建设银行】您尾号6789的信用卡本期账单金额￥1,200.00元，到期还款日2026年07月22日。"));
        String tap = " \u00b7 " + app.getString(R.string.sms_vip_tap_to_unlock);
        // Each round opens a new screen, checks that it shows the current count, then scans and
        // imports, so each scan lowers the count by one until none is left.
        for (int left = SmsFunctions.TRIAL_SCANS; left > 0; left--) {
            SmsImportActivity activity = open();
            assertEquals(app.getString(R.string.sms_vip_trial_status, left) + tap, activity.binding.tvParseStatus.getText().toString());
            activity.binding.btnStartParse.performClick();
            confirmSheet();
            waitUntil(() -> activity.hasParsedResults && activity.binding.btnStartParse.isEnabled());
            activity.binding.btnImportSelected.performClick();
            confirmSheet();
            waitUntil(() -> activity.matchedItems.isEmpty() && activity.binding.btnImportSelected.isEnabled());
        }
        SmsImportActivity activity = open();
        // The billing day comes from the bank's preset, since the message itself states only a
        // repayment date.
        assertEquals(2, importedTasks(activity).get(0).getBillingDay());
        // With no free scans left, the status shows the plain parse hint followed by the unlock
        // text.
        assertEquals(app.getString(R.string.sms_parse_hint) + tap, activity.binding.tvParseStatus.getText().toString());
        // Starting a scan now opens the upgrade dialog without a confirm sheet, and no scan runs.
        activity.binding.btnStartParse.performClick();
        assertNotNull(latest().findViewById(R.id.btnVipPurchase));
        assertFalse(activity.hasParsedResults);
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
    }
}
