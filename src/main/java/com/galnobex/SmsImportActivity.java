/*
 * Runs the SMS bill import screen: a scan started from the button runs as a coroutine job, and its
 * results arrive in two shared lists, matchedItems for recognised bills and unmatchedItems for
 * messages that could not be matched. One RecyclerView shows both lists through a ConcatAdapter
 * ordered as matched bills, an unmatched section header, then the unmatched messages. Every change
 * to either list must be followed by adapter notifications and saveSession, which writes both
 * lists as JSON to SharedPreferences so that onCreate can restore them later. The hasParsedResults
 * flag and the emptiness of the two lists together decide the scan button label and the status
 * line. A billing listener is added in onStart and removed in onStop.
 */
package com.galnobex;

import androidx.activity.result.ActivityResultLauncher;

import app.bills.ui.ImportListAdapter;
import app.bills.ui.ParsedBillAdapter;
import app.bills.ui.SectionHeaderAdapter;

import android.os.Bundle;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;

import app.billing.BillingManager;

import androidx.activity.result.contract.ActivityResultContracts;
import com.google.android.material.button.MaterialButton;
import com.galnobex.model.BankInfo;
import com.galnobex.model.Task;
import com.galnobex.model.TaskType;

import app.finance.ChromeStyle;
import app.finance.ColorPalette;
import app.finance.CurrencyUtils;
import app.finance.SwipeDeleteCallback;

import app.databinding.DialogConfirmBinding;
import app.databinding.SmsImportBinding;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.ItemTouchHelper;

import androidx.viewbinding.ViewBindings;

import helpers.SmsFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.sms.SmsBillParser;

import app.sms.bill.DueDayText;
import app.sms.bill.ParsedRecord;
import app.dispatch.TaskActionDispatcher;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import app.sms.bill.ParserComparators;

import java.util.Objects;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

import app.sms.bill.BillSmsParser;
import app.sms.bill.BankTemplates;
import app.sms.bill.ParseResult;
import sms.ParseSession;
import app.sms.bill.ParsedBill;
import app.sms.bill.TemplateLoadRunner;
import kotlin.coroutines.EmptyCoroutineContext;

import com.galnobex.model.TaskStatus;

import app.ui.BaseThemedActivity;
import app.ui.BillingResultListener;
import app.ui.ConfirmDialogClickListener;
import app.ui.DateOrderComparator;
import app.ui.DialogActionLambda;
import app.ui.DialogDismissClickListener;
import app.ui.SmsImportAction;
import app.ui.SmsImportClickListener;
import app.ui.SmsImportLambda;
import app.ui.SmsImportLoadJob;
import app.ui.SmsImportRunnable;
import app.ui.SmsMatchPredicate;

import app.tasks2.TaskViewModel;

import parsing.SmsUtils;

public final class SmsImportActivity extends BaseThemedActivity {
    /** Read, without effect, by the screen's listeners and lambdas; holds nothing. */
    public static int BASE_VALUE;
    /**
     * Wraps matchedItems itself rather than a copy, so every edit to that list must be followed by
     * a notify call on this adapter.
     */
    public ParsedBillAdapter adapter;
    /**
     * Its count mirrors unmatchedItems.size() and is kept in step only by refreshAdapters; a count
     * above zero shows a single header row.
     */
    public SectionHeaderAdapter unmatchedHeaderAdapter;
    public ImportListAdapter unmatchedAdapter;
    public ConcatAdapter concatAdapter;
    /**
     * Pending task that hides the done capsule; it is kept so that a newer result or
     * hideDoneCapsule can remove it from the root view before it fires.
     */
    public SmsImportRunnable hideCapsuleRunnable;
    /**
     * Set by showParseResult and addBill, and cleared when a scan starts or when both lists become
     * empty; updateScanButton and updateStatusText read it.
     */
    public boolean hasParsedResults;
    public SmsImportBinding binding;
    public TaskViewModel viewModel;
    public SmsBillParser smsBillParser;
    /**
     * Shared backing list of the matched adapter; addBill keeps it sorted by date order.
     */
    public final ArrayList<ParsedBill> matchedItems = new ArrayList<>();
    /**
     * Shared backing list of the unmatched adapter; it is saved with matchedItems as one session.
     */
    public final ArrayList<ParsedRecord> unmatchedItems = new ArrayList<>();
    /**
     * Added to the billing manager's listeners in onStart and removed in onStop, so it receives
     * billing results only while the screen is started.
     */
    public final BillingResultListener sessionListener = new BillingResultListener(this, 2);
    /**
     * Registered as a field initialiser because registerForActivityResult must be called before
     * the activity reaches the started state.
     */
    public final ActivityResultLauncher<android.content.Intent> originalSmsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (androidx.activity.result.ActivityResultCallback) new TaskActionDispatcher(13, this));

    /**
     * Removes a bill from the matched list by SMS body and drops the unmatched entries that match
     * it. A linear scan finds the first bill whose smsBody equals the given one; Objects.equals
     * lets two null bodies match. For example, with three bills where the second has the same
     * body, index becomes 1, that single bill is removed and only row 1 is notified. If no body
     * matches, the predicate removal below runs with a full refresh.
     */
    public static final void toggleBill(SmsImportActivity activity, ParsedBill bill) {
        ArrayList<ParsedBill> list = activity.matchedItems;
        Iterator<ParsedBill> iterator = list.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (Objects.equals(iterator.next().smsBody, bill.smsBody)) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            list.remove(index);
            // The position is relative to the matched adapter; the ConcatAdapter maps it to the
            // combined list.
            activity.adapter.notifyItemRangeRemoved(index, 1);
        } else {
            CollectionsKt.removeAll(list, new SmsMatchPredicate(bill, 2));
            activity.adapter.notifyDataSetChanged();
        }
        ArrayList<ParsedRecord> unmatched = activity.unmatchedItems;
        CollectionsKt.removeAll(unmatched, new SmsMatchPredicate(bill, 3));
        activity.unmatchedAdapter.notifyDataSetChanged();
        // Called with a count of 1; when both lists end up empty it also hides the list and the
        // empty layout.
        activity.showDoneStatus(1);
        // When nothing is left, the stored session is deleted so that the next onCreate does not
        // restore results the user already handled.
        if (list.isEmpty() && unmatched.isEmpty()) {
            activity.hasParsedResults = false;
            activity.getSharedPreferences("galnobex_sms_parse_session", Context.MODE_PRIVATE).edit().remove("session").apply();
        } else {
            activity.saveSession();
        }
        // These run after hasParsedResults is updated because both read it; the reverse order
        // would show the label and status for the old state.
        activity.updateScanButton();
        activity.updateStatusText();
    }

    /**
     * Updates the UI state after the lists were changed elsewhere. It hides the import button once
     * no matched bill is left, and clears hasParsedResults only when both lists are empty. It then
     * refreshes the button label and saves or deletes the session. It sends no adapter
     * notifications.
     */
    public static final void syncEmptyState(SmsImportActivity activity) {
        ArrayList<ParsedBill> list = activity.matchedItems;
        if (list.isEmpty()) {
            activity.binding.btnImportSelected.setVisibility(View.GONE);
        }
        if (list.isEmpty() && activity.unmatchedItems.isEmpty()) {
            activity.hasParsedResults = false;
        }
        activity.updateScanButton();
        activity.saveSession();
    }

    /**
     * Shows a confirmation dialog built from the confirm layout. Cancel dismisses the dialog.
     * Confirm goes through ConfirmDialogClickListener, which receives both the onConfirm callback
     * and the dialog.
     */
    public final void showConfirmDialog(String title, String message, kotlin.jvm.functions.Function0 onConfirm) {
        DialogConfirmBinding dialogBinding = DialogConfirmBinding.inflate(getLayoutInflater());
        dialogBinding.tvTitle.setText(title);
        dialogBinding.tvMessage.setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogBinding.root);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background means only the inflated layout's own background is
            // drawn, not the default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialogBinding.btnCancel.setOnClickListener(new DialogDismissClickListener(dialog, 5));
        dialogBinding.btnConfirm.setOnClickListener(new ConfirmDialogClickListener(onConfirm, dialog));
        dialog.show();
    }

    public final void startScanning() {
        // Clearing the flag while the progress bar is visible keeps updateStatusText from
        // replacing the scanning message.
        this.hasParsedResults = false;
        this.binding.layoutParseEmpty.setVisibility(View.GONE);
        this.binding.progressBar.setVisibility(View.VISIBLE);
        this.binding.tvParseStatus.setText(getString(R.string.sms_parse_scanning));
        // The button is disabled here so that a second tap cannot launch a parallel scan.
        this.binding.btnStartParse.setEnabled(false);
        // An immediate hide cancels any pending capsule-hide task and any running capsule
        // animation left from an earlier result.
        this.hideDoneCapsule(true);
        this.scrollListToTop();
        // A scan without VIP uses one free scan.
        if (!AppHelper.getSmsBillingManager().verified && !SmsUtils.hasVipAccess(this)) {
            SmsFunctions.useTrialScan(this);
        }
        // The job runs in the activity's lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new SmsImportLoadJob(this).invoke(cont));
    }

    /**
     * Shows the finished message with the given count formatted into it, and hides the import
     * button. When both lists are empty the list and the empty layout are both hidden.
     * updateStatusText then overwrites this message if hasParsedResults is false and no scan is
     * running.
     */
    public final void showDoneStatus(int created) {
        this.binding.btnImportSelected.setVisibility(View.GONE);
        if (this.matchedItems.isEmpty() && this.unmatchedItems.isEmpty()) {
            this.binding.recyclerParsedBills.setVisibility(View.GONE);
            this.binding.layoutParseEmpty.setVisibility(View.GONE);
        }
        this.binding.tvParseStatus.setText(getString(R.string.sms_import_all_done, Integer.valueOf(created)));
        this.updateStatusText();
    }

    /**
     * The label reads rescan whenever the flag is set or either list has entries. For example,
     * with the flag false, no matched bills and two unmatched messages, it reads rescan. Only a
     * false flag with both lists empty gives start scan.
     */
    public final void updateScanButton() {
        boolean hasResults = true;
        if (!this.hasParsedResults && this.matchedItems.isEmpty() && this.unmatchedItems.isEmpty()) {
            hasResults = false;
        }
        this.binding.btnStartParse.setText(getString(hasResults ? R.string.sms_rescan : R.string.sms_start_scan));
    }

    /**
     * Updates the select-all control only while the matched adapter is in selection mode. All
     * items count as selected when the list is non-empty and the number of selected keys equals
     * the number of bills. Only the counts are compared, so three bills with three keys show as
     * checked, and an empty list never does.
     */
    public final void updateSelectAllState() {
        ParsedBillAdapter matchedAdapter = this.adapter;
        if (!matchedAdapter.selectionMode) {
            return;
        }
        List bills = matchedAdapter.bills;
        boolean allSelected = !bills.isEmpty() && matchedAdapter.selectedKeys.size() == bills.size();
        int background = allSelected ? R.drawable.bg_select_all_circle_checked : R.drawable.bg_select_all_circle;
        this.binding.btnSelectAll.setBackgroundResource(background);
        this.binding.ivSelectAllCheck.setVisibility(allSelected ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs only while no results are shown and no scan is in progress; otherwise the status line
     * keeps the parse message.
     */
    public final void updateStatusText() {
        if (!this.hasParsedResults && this.binding.progressBar.getVisibility() != View.VISIBLE) {
            boolean hasVip;
            if (AppHelper.getSmsBillingManager().verified) {
                hasVip = true;
            } else {
                hasVip = SmsUtils.hasVipAccess(this);
            }
            // Without VIP the status line is clickable; its click listener is registered in
            // onCreate.
            this.binding.tvParseStatus.setClickable(!hasVip);
            String status;
            if (hasVip) {
                status = getString(R.string.sms_vip_owned_status);
            } else if (!(AppHelper.getSmsBillingManager().verified || SmsUtils.hasVipAccess(this)
                    || SmsFunctions.getTrialRemaining(this) > 0)) {
                // The parts are joined with a middle dot (U+00B7) between spaces.
                status = String.join("", getString(R.string.sms_parse_hint), " \u00b7 ",
                        getString(R.string.sms_vip_tap_to_unlock));
            } else {
                status = String.join("", getString(R.string.sms_vip_trial_status,
                                Integer.valueOf(SmsFunctions.getTrialRemaining(this))),
                        " \u00b7 ", getString(R.string.sms_vip_tap_to_unlock));
            }
            this.binding.tvParseStatus.setText(status);
        }
    }

    @Override
    public final ChromeStyle getChromeStyle() {
        return ChromeStyle.GRADIENT_HEADER;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ParseSession session = null;
        // Views are looked up one by one instead of through the generated inflate method; any
        // missing required id stops creation with a NullPointerException that names the id.
        View view = getLayoutInflater().inflate(R.layout.activity_sms_import, null, false);
        // Looked up only to check that it exists; the result is not kept. The same holds for
        // listContainer, pageHeader and tvParseEmptyHint.
        requireView(view, R.id.bottomSection);
        MaterialButton btnBatchCancel = requireView(view, R.id.btnBatchCancel);
        MaterialButton btnBatchDelete = requireView(view, R.id.btnBatchDelete);
        MaterialButton btnImportSelected = requireView(view, R.id.btnImportSelected);
        TextView btnPasteSms = requireView(view, R.id.btnPasteSms);
        FrameLayout btnSelectAll = requireView(view, R.id.btnSelectAll);
        MaterialButton btnStartParse = requireView(view, R.id.btnStartParse);
        ImageView ivSelectAllCheck = requireView(view, R.id.ivSelectAllCheck);
        LinearLayout layoutBatchActions = requireView(view, R.id.doneCapsule);
        LinearLayout layoutParseEmpty = requireView(view, R.id.layoutParseEmpty);
        LinearLayout layoutSmsActions = requireView(view, R.id.layoutSmsActions);
        requireView(view, R.id.listContainer);
        requireView(view, R.id.pageHeader);
        ProgressBar progressBar = requireView(view, R.id.progressBar);
        RecyclerView recyclerParsedBills = requireView(view, R.id.recyclerParsedBills);
        // The root is passed twice to the binding, once as its root and once as rootLayout, which
        // is the view used later to post and remove the capsule-hide task.
        FrameLayout root = (FrameLayout) view;
        TextView tvBatchCount = requireView(view, R.id.selectedCountText);
        TextView tvParseDoneCapsule = requireView(view, R.id.tvParseDoneCapsule);
        requireView(view, R.id.tvParseEmptyHint);
        TextView tvParseEmptyTitle = requireView(view, R.id.tvParseEmptyTitle);
        TextView tvParseStatus = requireView(view, R.id.tvParseStatus);
        this.binding = new SmsImportBinding(root, btnBatchCancel, btnBatchDelete, btnImportSelected, btnPasteSms,
                btnSelectAll, btnStartParse, ivSelectAllCheck, layoutBatchActions, layoutParseEmpty,
                layoutSmsActions, progressBar, recyclerParsedBills, root, tvBatchCount, tvParseDoneCapsule,
                tvParseEmptyTitle, tvParseStatus);
        setContentView(root);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Scoped to this activity, so the same ViewModel instance survives configuration changes.
        this.viewModel = new ViewModelProvider(this).get(TaskViewModel.class);
        this.smsBillParser = new SmsBillParser(this);
        // Bank templates load on the IO scope that BankTemplates exposes, not on this activity's
        // lifecycleScope used for scanning.
        BuildersKt.launch(BankTemplates.INSTANCE.getIoScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new TemplateLoadRunner(this).load(scope, cont));
        ArrayList<ParsedBill> list = this.matchedItems;
        // Built over matchedItems itself, so later additions, removals and sorts of that list are
        // exactly what this adapter shows.
        this.adapter = new ParsedBillAdapter(list, new DialogActionLambda(this, 1), new SmsImportLambda(this, 2),
                new SmsImportLambda(this, 3));
        this.unmatchedHeaderAdapter = new SectionHeaderAdapter();
        ArrayList<ParsedRecord> unmatched = this.unmatchedItems;
        this.unmatchedAdapter = new ImportListAdapter(unmatched, new SmsImportLambda(this, 5), 1);
        // Isolated view types keep each child adapter's view type numbers apart, so adapters that
        // reuse the same number never share view holders.
        ConcatAdapter.Config config = new ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build();
        // The order of the array is the on-screen order: matched bills, then the unmatched header,
        // then the unmatched messages.
        RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[3];
        adapters[0] = this.adapter;
        adapters[1] = this.unmatchedHeaderAdapter;
        adapters[2] = this.unmatchedAdapter;
        this.concatAdapter = new ConcatAdapter(config, adapters);
        this.binding.recyclerParsedBills.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size is off because the item count changes with every scan, swipe and restore.
        this.binding.recyclerParsedBills.setHasFixedSize(false);
        this.binding.recyclerParsedBills.setAdapter(this.concatAdapter);
        RecyclerView recyclerView = this.binding.recyclerParsedBills;
        // Attaches swipe-to-delete to the combined list; the callbacks receive this activity.
        new ItemTouchHelper(new SwipeDeleteCallback(recyclerView, new SmsImportAction(this, 3), new SmsImportLambda(this, 6),
                new SmsImportLambda(this, 7))).attachToRecyclerView(recyclerView);
        this.binding.btnBatchDelete.setOnClickListener(new SmsImportClickListener(this, 0));
        this.binding.btnBatchCancel.setOnClickListener(new SmsImportClickListener(this, 1));
        this.binding.btnSelectAll.setOnClickListener(new SmsImportClickListener(this, 2));
        this.binding.btnStartParse.setOnClickListener(new SmsImportClickListener(this, 4));
        this.binding.btnImportSelected.setOnClickListener(new SmsImportClickListener(this, 5));
        this.binding.btnPasteSms.setOnClickListener(new SmsImportClickListener(this, 6));
        this.binding.tvParseStatus.setOnClickListener(new SmsImportClickListener(this, 3));
        // Sets the idle status first; a restored session below replaces it through
        // showParseResult.
        this.updateStatusText();
        String saved = getSharedPreferences("galnobex_sms_parse_session", Context.MODE_PRIVATE).getString("session", null);
        if (saved != null) {
            // Any failure while parsing the stored JSON deletes the entry, so a bad value is not
            // retried at the next launch, and the screen starts empty.
            try {
                session = SmsFunctions.parseSession(new JSONObject(saved));
            } catch (Exception exception) {
                getSharedPreferences("galnobex_sms_parse_session", Context.MODE_PRIVATE).edit().remove("session").apply();
            }
        }
        if (session != null) {
            // The lists are cleared before the restore so the restored session replaces their
            // contents instead of adding to them. refreshAdapters below notifies the adapters
            // afterwards.
            list.clear();
            List bills = session.bills;
            list.addAll(bills);
            unmatched.clear();
            List unmatchedSms = session.unmatched;
            unmatched.addAll(unmatchedSms);
            this.showParseResult(new ParseResult(session.statusMessage, bills, unmatchedSms, true));
            this.refreshAdapters();
            this.updateScanButton();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View root, int id) {
        View found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) found;
    }

    @Override
    public final void onDestroy() {
        this.hideDoneCapsule(true);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10086 && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.startScanning();
        } else {
            this.binding.tvParseStatus.setText(getString(R.string.sms_parse_no_permission));
            this.binding.tvParseStatus.setTextColor(getColor(R.color.sms_header_subtitle));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        BillingManager billingManager = AppHelper.getSmsBillingManager();
        billingManager.listeners.add(this.sessionListener);
        AppHelper.getSmsBillingManager().queryPurchases();
    }

    @Override
    public final void onStop() {
        this.saveSession();
        AppHelper.getSmsBillingManager().removeListener(this.sessionListener);
        super.onStop();
    }

    /**
     * Moves a bill into the matched list. Unmatched entries and existing matched entries that
     * match the bill are removed first, so adding the same bill again replaces it instead of
     * duplicating it. The bill is appended and the list is then sorted by a DateOrderComparator
     * built on ParserComparators(5); a single item needs no sort. Afterwards the list is shown,
     * the import button appears, and the session is saved.
     */
    public final void addBill(ParsedBill bill) {
        CollectionsKt.removeAll(this.unmatchedItems, new SmsMatchPredicate(bill, 0));
        ArrayList<ParsedBill> list = this.matchedItems;
        CollectionsKt.removeAll(list, new SmsMatchPredicate(bill, 1));
        list.add(bill);
        DateOrderComparator dateOrderComparator = new DateOrderComparator(new ParserComparators(5), 0);
        if (list.size() > 1) {
            Collections.sort(list, dateOrderComparator);
        }
        this.refreshAdapters();
        this.binding.layoutParseEmpty.setVisibility(View.GONE);
        this.binding.recyclerParsedBills.setVisibility(View.VISIBLE);
        if (!list.isEmpty()) {
            this.hasParsedResults = true;
            this.binding.btnImportSelected.setVisibility(View.VISIBLE);
        }
        this.updateScanButton();
        this.saveSession();
    }

    /**
     * Applies a scan or restored result to the screen. It sets the status text, the empty layout,
     * the list and import button visibility, and a done capsule that fades in and hides itself
     * after 1800 ms.
     */
    public final void showParseResult(ParseResult parseResult) {
        this.hasParsedResults = true;
        String message = parseResult.message;
        this.binding.tvParseStatus.setText(message);
        this.binding.tvParseStatus.setTextColor(getColor(R.color.sms_header_subtitle));
        List bills = parseResult.bills;
        boolean hasBills = !bills.isEmpty();
        boolean hasUnmatched = !parseResult.unmatched.isEmpty();
        // 0 is View.VISIBLE and 8 is View.GONE; the condition reduces to having no bills. For
        // example, no bills and three unmatched messages show the empty layout with the
        // unmatched-below title.
        int emptyVisibility = !hasBills && hasUnmatched || !hasBills && !hasUnmatched ? 0 : 8;
        this.binding.layoutParseEmpty.setVisibility(emptyVisibility);
        CharSequence emptyTitle = hasUnmatched ? getString(R.string.sms_parse_empty_unmatched_below) : message;
        this.binding.tvParseEmptyTitle.setText(emptyTitle);
        int size = bills.size();
        TextView textView = this.binding.tvParseDoneCapsule;
        // A positive bill count goes into the capsule text; zero bills give the plain done text.
        textView.setText(size > 0 ? getString(R.string.sms_parse_auto_done_count, Integer.valueOf(size))
                : getString(R.string.sms_parse_auto_done));
        // The capsule starts 8 pixels low and transparent, then slides up and fades in over 220
        // ms.
        textView.setTranslationX(0.0f);
        textView.setTranslationY(8.0f);
        textView.setAlpha(0.0f);
        textView.setVisibility(View.VISIBLE);
        textView.animate().alpha(1.0f).translationY(0.0f).setDuration(220L).start();
        // Any earlier hide task is removed so that only the newest schedule can hide the capsule.
        SmsImportRunnable previous = this.hideCapsuleRunnable;
        if (previous != null) {
            this.binding.rootLayout.removeCallbacks(previous);
        }
        SmsImportRunnable hideRunnable = this.hideCapsuleRunnable = new SmsImportRunnable(this, 0);
        this.binding.rootLayout.postDelayed(hideRunnable, 1800L);
        this.binding.btnImportSelected.setVisibility(hasBills ? View.VISIBLE : View.GONE);
        // The list stays visible whenever either list has entries, so unmatched messages show even
        // with no matched bills.
        this.binding.recyclerParsedBills.setVisibility(!hasBills && !hasUnmatched ? View.GONE : View.VISIBLE);
        this.updateScanButton();
    }

    /**
     * Builds a pending credit-card Task from a parsed bill. The colour comes from the bank entry;
     * for an unknown bank it is a random palette key, so repeated calls can differ. The due day is
     * tried in this order: parsed from repaymentDate, then text found near repaymentDate in the
     * body, then an extracted due date, then text near a guessed bank name, then the bank's
     * default. If all of these fail it falls back to 25.
     */
    public final Task createTask(ParsedBill bill) {
        BankInfo.BankCreditCardInfo info = BankInfo.INSTANCE.findBank(bill.bankName);
        String colorTag;
        if (info == null || (colorTag = info.getColorTag()) == null) {
            colorTag = (String) CollectionsKt.random(ColorPalette.palette.keySet(), kotlin.random.Random.Default);
        }
        String cardTailLabel = "";
        Integer defaultBillingDay = null;
        String repaymentDate = bill.repaymentDate;
        Integer parsedDueDay;
        int dueDay;
        // The direct parse of repaymentDate comes first; the body is searched only when that gives
        // no day.
        if (repaymentDate != null && (parsedDueDay = DueDayText.parseDay(repaymentDate)) != null) {
            dueDay = parsedDueDay;
        } else {
            String smsBody = bill.smsBody;
            String dueDayText;
            extract: {
                // When repaymentDate is blank it is dropped, and the body-only path
                // below is used instead.
                if (repaymentDate != null) {
                    if (StringsKt.isBlank(repaymentDate)) {
                        repaymentDate = null;
                    }
                    if (repaymentDate != null) {
                        // The repayment text serves as the anchor for searching the SMS body for a
                        // nearby due-day phrase.
                        dueDayText = DueDayText.findNear(repaymentDate, smsBody);
                        break extract;
                    }
                }
                // With no usable repayment text, the parser's own due-date extraction runs on the
                // body; a guessed bank name serves as the next anchor.
                dueDayText = BillSmsParser.extractDueDate(smsBody);
                if (dueDayText == null) {
                    String guessedBank = BillSmsParser.matchBankName(smsBody);
                    if (guessedBank != null) {
                        dueDayText = DueDayText.findNear(guessedBank, smsBody);
                    } else {
                        dueDayText = "";
                    }
                }
            }
            Integer extractedDueDay = DueDayText.parseDay(dueDayText);
            // When the text yields no day, the bank's default due day is used, and only if that is
            // missing too does the day become 25.
            if (extractedDueDay == null) {
                if (info != null) {
                    extractedDueDay = info.getDefaultDueDay();
                } else {
                    extractedDueDay = null;
                }
                if (extractedDueDay == null) {
                    dueDay = 25;
                } else {
                    dueDay = extractedDueDay;
                }
            } else {
                dueDay = extractedDueDay;
            }
        }
        // The billing day comes from the bill, then from the bank's default, and finally falls
        // back to 1.
        Integer billDay = bill.billDay;
        int billingDay;
        if (billDay != null) {
            billingDay = billDay;
        } else {
            if (info != null) {
                defaultBillingDay = info.getDefaultBillingDay();
            }
            if (defaultBillingDay != null) {
                billingDay = defaultBillingDay;
            } else {
                billingDay = 1;
            }
        }
        // Only the exact category consumer_loan selects the loan title, platform description and
        // repayment label.
        boolean isLoan = Objects.equals(bill.billCategory, "consumer_loan");
        String cardTail = bill.cardTail;
        // A non-empty tail becomes a parenthesised label, for example 1234 becomes (1234). An
        // empty tail leaves the label empty in the title.
        if (cardTail.length() > 0) {
            cardTailLabel = "(" + cardTail + ")";
        }
        String bankName = bill.bankName;
        String title = isLoan ? getString(R.string.task_title_loan_repay, bankName, cardTailLabel)
                : getString(R.string.task_title_card_repay, bankName, cardTailLabel);
        StringBuilder builder = new StringBuilder();
        builder.append(isLoan ? getString(R.string.task_desc_platform, bankName)
                : getString(R.string.task_desc_bank, bankName));
        builder.append("\n");
        String linkedBankName = bill.linkedBankName;
        if (linkedBankName != null) {
            builder.append(getString(R.string.task_desc_linked_bank, linkedBankName));
            builder.append("\n");
        }
        if (cardTail.length() > 0) {
            // Tails longer than four characters use the order-tail wording instead of the
            // card-tail wording.
            builder.append(cardTail.length() > 4 ? getString(R.string.task_desc_order_tail, cardTail)
                    : getString(R.string.task_desc_card_tail, cardTail));
            builder.append("\n");
        }
        String currency = bill.currency;
        Double amount = bill.billAmount;
        if (amount != null) {
            boolean isFullRepayment = bill.isFullRepayment;
            String label;
            // The amount label depends on the full-repayment flag: with a loan it is the repay
            // amount, without a loan it is full repayment, and when the flag is false it is the
            // current bill.
            if (isFullRepayment && isLoan) {
                label = getString(R.string.task_desc_repay_amount);
            } else if (isFullRepayment) {
                label = getString(R.string.label_full_repayment);
            } else {
                label = getString(R.string.task_desc_current_bill);
            }
            // Label and amount are joined by a fullwidth colon (U+FF1A); the amount is formatted
            // with the bill's currency.
            builder.append(label + "\uff1a" + CurrencyUtils.formatAmount(currency, amount.doubleValue()) + "\n");
        }
        Double minPayment = bill.minPayment;
        if (minPayment != null) {
            String label = getString(R.string.label_min_payment);
            builder.append(label + "\uff1a" + CurrencyUtils.formatAmount(currency, minPayment.doubleValue()) + "\n");
        }
        String description = builder.append(getString(R.string.task_desc_currency, currency)).append("\n")
                .append(getString(R.string.task_desc_bill_day, Integer.valueOf(billingDay))).append("\n")
                .append(getString(R.string.task_desc_due_day, Integer.valueOf(dueDay))).append("\n")
                .append(getString(R.string.task_desc_source_sms)).toString();
        TaskType type = TaskType.CREDIT_CARD;
        // A bill without an amount becomes a task with amount 0.0; the description then has no
        // amount line.
        double taskAmount = amount != null ? amount.doubleValue() : 0.0;
        // Kotlin default-arguments constructor: the mask selects which parameters take their defaults
        return new Task(0L, title, description, type, TaskStatus.PENDING, taskAmount, bill.currency, dueDay, billingDay,
                bill.bankName, bill.cardTail, 3, 9, 0, true, 0L, System.currentTimeMillis(), System.currentTimeMillis(), 0L, colorTag);
    }

    /**
     * Leaves batch selection. The action capsule fades out over 150 ms and its end action runs
     * afterwards. The SMS action row is shown again, the selection is cleared and redrawn, and the
     * selection callback is told that zero items are selected.
     */
    public final void collapseSelection() {
        this.binding.doneCapsule.animate().alpha(0.0f).translationY(8.0f).setDuration(150L)
                .withEndAction(new SmsImportRunnable(this, 1)).start();
        this.binding.layoutSmsActions.setVisibility(View.VISIBLE);
        ParsedBillAdapter matchedAdapter = this.adapter;
        matchedAdapter.selectionMode = false;
        matchedAdapter.selectedKeys.clear();
        matchedAdapter.notifyDataSetChanged();
        matchedAdapter.onSelectionChanged.invoke(0);
    }

    /**
     * Hides the done capsule. The scheduled hide task is removed and cleared in every case, and
     * any running animation is cancelled. A non-immediate call on a visible capsule fades it out
     * over 220 ms. Otherwise the capsule is hidden at once and its alpha and offset are reset.
     */
    public final void hideDoneCapsule(boolean immediate) {
        SmsImportRunnable runnable = this.hideCapsuleRunnable;
        if (runnable != null) {
            this.binding.rootLayout.removeCallbacks(runnable);
        }
        this.hideCapsuleRunnable = null;
        View view = this.binding.tvParseDoneCapsule;
        view.animate().cancel();
        if (!immediate && view.getVisibility() == View.VISIBLE) {
            view.animate().alpha(0.0f).translationY(6.0f).setDuration(220L).withEndAction(new SmsImportEndAction(15, view))
                    .start();
            return;
        }
        view.setVisibility(View.GONE);
        view.setAlpha(1.0f);
        view.setTranslationY(0.0f);
    }

    /**
     * Writes both lists to SharedPreferences as one JSON object under session, or deletes that key
     * when both are empty. onCreate reads this value back through SmsFunctions.parseSession, so
     * the two must agree on the format.
     */
    public final void saveSession() {
        try {
            ArrayList<ParsedBill> bills = this.matchedItems;
            ArrayList<ParsedRecord> unmatched = this.unmatchedItems;
            if (bills.isEmpty() && unmatched.isEmpty()) {
                getSharedPreferences("galnobex_sms_parse_session", Context.MODE_PRIVATE).edit().remove("session").apply();
                return;
            }
            // The lists are copied before serialising, so the loops below work on a snapshot of
            // their contents.
            List billsCopy = CollectionsKt.toList(bills);
            List unmatchedCopy = CollectionsKt.toList(unmatched);
            String statusMessage = null;
            // The current status line is stored, so a restored session can show it again; a
            // missing text is stored as an empty string.
            CharSequence text = this.binding.tvParseStatus.getText();
            if (text != null) {
                statusMessage = text.toString();
            }
            if (statusMessage == null) {
                statusMessage = "";
            }
            if (billsCopy.isEmpty() && unmatchedCopy.isEmpty()) {
                getSharedPreferences("galnobex_sms_parse_session", Context.MODE_PRIVATE).edit().remove("session").apply();
            } else {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("statusMessage", statusMessage);
                jSONObject.put("savedAt", System.currentTimeMillis());
                JSONArray billArray = new JSONArray();
                for (ParsedBill parsedBill : (List<ParsedBill>) billsCopy) {
                    billArray.put(SmsFunctions.billToJson(parsedBill));
                }
                jSONObject.put("bills", billArray);
                JSONArray unmatchedArray = new JSONArray();
                for (ParsedRecord item : (List<ParsedRecord>) unmatchedCopy) {
                    JSONObject itemJson = new JSONObject();
                    itemJson.put("address", item.address);
                    itemJson.put("body", item.body);
                    itemJson.put("date", item.date);
                    // guessedBank and partialBill are written only when present; the other fields
                    // are always written.
                    String guessedBank = item.guessedBank;
                    if (guessedBank != null) {
                        itemJson.put("guessedBank", guessedBank);
                    }
                    ParsedBill partialBill = item.partialBill;
                    if (partialBill != null) {
                        itemJson.put("partialBill", SmsFunctions.billToJson(partialBill));
                    }
                    // The reason is stored as its enum constant name.
                    itemJson.put("reason", item.reason.name());
                    unmatchedArray.put(itemJson);
                }
                jSONObject.put("unmatched", unmatchedArray);
                getSharedPreferences("galnobex_sms_parse_session", Context.MODE_PRIVATE).edit()
                        .putString("session", jSONObject.toString()).apply();
            }
        } catch (JSONException exception) {
            // A JSONException is rethrown unchecked, so this method needs no throws clause and its
            // callers need no catch.
            throw sneakyThrow(exception);
        }
    }

    /**
     * Syncs the header's count with the unmatched list and notifies only the header's single row.
     * For example, a count going from 0 to 3 inserts the row, 3 to 0 removes it, and 3 to 5
     * changes it. Both content adapters are then fully refreshed and the list jumps back to the
     * top.
     */
    public final void refreshAdapters() {
        SectionHeaderAdapter headerAdapter = this.unmatchedHeaderAdapter;
        int size = this.unmatchedItems.size();
        int count = headerAdapter.count;
        if (size != count) {
            boolean wasShown = count > 0;
            boolean isShown = size > 0;
            headerAdapter.count = size;
            if (!wasShown && isShown) {
                headerAdapter.notifyItemInserted(0);
            } else if (wasShown && !isShown) {
                headerAdapter.notifyItemRemoved(0);
            } else if (isShown) {
                headerAdapter.notifyItemChanged(0);
            }
        }
        this.adapter.notifyDataSetChanged();
        this.unmatchedAdapter.notifyDataSetChanged();
        this.scrollListToTop();
    }

    /**
     * Jumps the list to its first item, but only when the layout manager is a LinearLayoutManager.
     * A task is then posted to run with that manager after the current layout pass.
     */
    public final void scrollListToTop() {
        RecyclerView recyclerView = this.binding.recyclerParsedBills;
        // stop any running fling or smooth scroll before jumping back to the top
        recyclerView.stopScroll();
        RecyclerView.LayoutManager layoutManager = this.binding.recyclerParsedBills.getLayoutManager();
        LinearLayoutManager manager;
        if (layoutManager instanceof LinearLayoutManager) {
            manager = (LinearLayoutManager) layoutManager;
        } else {
            manager = null;
        }
        if (manager == null) {
            return;
        }
        manager.scrollToPositionWithOffset(0, 0);
        this.binding.recyclerParsedBills.post(new SmsImportEndAction(16, manager));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
