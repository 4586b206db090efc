/*
 * One click handler serves seven actions on the SMS bill import screen, chosen by mode. Modes 0
 * and 2 read and change the activity's ParsedBillAdapter, whose bills list and selectedKeys set
 * hold the selection as bill keys. Mode 3 gates on billing and VIP state, and mode 4 reuses mode 3
 * by building a second listener. Other modes hand follow-up work to SmsImportAction or
 * SmsDialogAction through a bottom sheet or a confirm dialog.
 */
package app.ui;

import android.os.Build;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.Toast;

import app.billing.BillingManager;
import app.bills.ui.ParsedBillAdapter;
import checks.Checks;
import kotlin.jvm.internal.Intrinsics;
import helpers.SmsFunctions;
import app.lifecycle.UpgradeDialogs;
import app.paywall.PaywallSource;
import app.sheets.BottomSheets;
import parsing.SmsUtils;
import app.sms.bill.ParsedBill;
import app.state.SmsDialogAction;
import app.util.AppHelper;

import com.galnobex.R;
import com.galnobex.GalnoBexApp;
import com.galnobex.SmsImportActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SmsImportClickListener implements View.OnClickListener {
    public final int mode;
    public final SmsImportActivity activity;

    public SmsImportClickListener(SmsImportActivity smsImportActivity, int mode) {
        this.mode = mode;
        this.activity = smsImportActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SmsImportActivity smsImportActivity = this.activity;
        boolean allSelected = false;
        switch (mode) {
            case 0: {
                int baseValue = SmsImportActivity.BASE_VALUE;
                Checks.parameterNotNull("this$0", smsImportActivity);
                ParsedBillAdapter parsedBillAdapter = smsImportActivity.adapter;
                if (parsedBillAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Selected bills are found by matching each bill's billKey against selectedKeys,
                // in the adapter's order; for example, 5 bills with 2 selected keys give a 2-item
                // list.
                ArrayList arrayList = new ArrayList();
                for (Object item : parsedBillAdapter.bills) {
                    ParsedBill parsedBill = (ParsedBill) item;
                    if (parsedBillAdapter.selectedKeys.contains(ParsedBillAdapter.billKey(parsedBill))) {
                        arrayList.add(item);
                    }
                }
                // With nothing selected the click does nothing. Otherwise the count goes into the
                // message, and the list is passed with SmsDialogAction mode 3 to
                // showConfirmDialog.
                if (!arrayList.isEmpty()) {
                    String title = smsImportActivity.getString(R.string.task_batch_delete_title);
                    Checks.expressionNotNull("getString(...)", title);
                    String message = smsImportActivity.getString(R.string.task_batch_delete_msg, Integer.valueOf(arrayList.size()));
                    Checks.expressionNotNull("getString(...)", message);
                    smsImportActivity.showConfirmDialog(title, message, new SmsDialogAction(arrayList, 3, smsImportActivity));
                }
                break;
            }
            case 1: {
                int baseValue = SmsImportActivity.BASE_VALUE;
                Checks.parameterNotNull("this$0", smsImportActivity);
                smsImportActivity.collapseSelection();
                break;
            }
            case 2: {
                int baseValue = SmsImportActivity.BASE_VALUE;
                Checks.parameterNotNull("this$0", smsImportActivity);
                ParsedBillAdapter parsedBillAdapter2 = smsImportActivity.adapter;
                if (parsedBillAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Intrinsics.checkNotNull(view);
                List list = parsedBillAdapter2.bills;
                boolean billsEmpty = list.isEmpty();
                Set set = parsedBillAdapter2.selectedKeys;
                // Everything counts as selected only when the list is non-empty and the set has as
                // many keys as there are bills. For example, 4 bills with 4 keys clears the set,
                // while 4 bills with 3 keys selects all 4. An empty list takes the select path and
                // leaves the set empty.
                if (!billsEmpty && set.size() == list.size()) {
                    allSelected = true;
                }
                // Toggle: clear when everything is selected, otherwise select all bills
                if (allSelected) {
                    set.clear();
                } else {
                    // Clearing first drops any keys of bills no longer in the list before every
                    // current key is added.
                    set.clear();
                    for (Object bill : parsedBillAdapter2.bills) {
                        set.add(ParsedBillAdapter.billKey((ParsedBill) bill));
                    }
                }
                // The CONFIRM haptic exists from Android 11 (API R); older versions use
                // CONTEXT_CLICK.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    view.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
                } else {
                    view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
                }
                // The callback gets the new selection size, then the adapter redraws every row and
                // updateSelectAllState runs.
                parsedBillAdapter2.onSelectionChanged.invoke(Integer.valueOf(set.size()));
                parsedBillAdapter2.notifyDataSetChanged();
                smsImportActivity.updateSelectAllState();
                break;
            }
            case 3: {
                int baseValue = SmsImportActivity.BASE_VALUE;
                Checks.parameterNotNull("this$0", smsImportActivity);
                BillingManager billing = GalnoBexApp.billingManager;
                // The upgrade prompt appears only when the SMS billing manager is not verified and
                // the activity has no VIP access; otherwise the click does nothing.
                // SmsImportAction mode 4 is given to the prompt.
                if (!AppHelper.getSmsBillingManager().verified && !SmsUtils.hasVipAccess(smsImportActivity)) {
                    BillingManager billingManager = AppHelper.getSmsBillingManager();
                    SmsImportAction smsImportAction = new SmsImportAction(smsImportActivity, 4);
                    UpgradeDialogs.showUpgrade(smsImportActivity, billingManager, PaywallSource.VOLUNTARY, smsImportAction);
                }
                break;
            }
            case 4: {
                int baseValue = SmsImportActivity.BASE_VALUE;
                Checks.parameterNotNull("this$0", smsImportActivity);
                // Without VIP and with no free scan left, the scan button opens the upgrade prompt (mode 3) and
                // reads nothing.
                if (!AppHelper.getSmsBillingManager().verified && !SmsUtils.hasVipAccess(smsImportActivity)
                        && SmsFunctions.getTrialRemaining(smsImportActivity) == 0) {
                    new SmsImportClickListener(smsImportActivity, 3).onClick(view);
                    break;
                }
                // Reached by verified or VIP users, or by anyone whose trial count is not 0.
                BottomSheets.showConfirmSheet(smsImportActivity, new SmsImportAction(smsImportActivity, 1));
                break;
            }
            case 5: {
                int baseValue = SmsImportActivity.BASE_VALUE;
                Checks.parameterNotNull("this$0", smsImportActivity);
                // An empty matched list shows a short toast instead of
                // the import sheet.
                if (smsImportActivity.matchedItems.isEmpty()) {
                    Toast.makeText(smsImportActivity, R.string.sms_no_bills_to_import, Toast.LENGTH_SHORT).show();
                } else {
                    // matchedItems is non-empty here; SmsImportAction mode 0 is given to the
                    // import sheet.
                    BottomSheets.showImportSheet(smsImportActivity, new SmsImportAction(smsImportActivity, 0));
                }
                break;
            }
            default: {
                int baseValue = SmsImportActivity.BASE_VALUE;
                Checks.parameterNotNull("this$0", smsImportActivity);
                // Any mode above 5 lands here and opens the confirm sheet with SmsImportAction
                // mode 2.
                BottomSheets.showConfirmSheet(smsImportActivity, new SmsImportAction(smsImportActivity, 2));
                break;
            }
        }
    }
}
