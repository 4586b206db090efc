/*
 * One function class covers many SMS-import callbacks, with `kind` fixing what `invoke` does with
 * its argument. Kinds 0, 1, 4 and any value above 7 receive a `ParsedBill`: most add it to the
 * activity, while kind 1 opens a bottom sheet for it instead. Kind 2 turns on multi-select mode,
 * and kinds 3 and 7 receive an int that `onSelectionChanged` treats as a selected count or a row
 * index. Kind 5 starts an import for a `ParsedRecord` and feeds the result back through a kind-4
 * instance. Kind 6 answers whether an index falls below the `matchedItems` size.
 */
package app.ui;

import android.view.View;

import app.bills.ui.ParsedBillAdapter;
import app.finance.BankNameLocalizer;
import helpers.ImportTaskLauncher;
import app.sheets.BottomSheets;
import app.sms.bill.ParsedBill;
import app.sms.bill.ParsedRecord;
import app.sms.bill.SmsMessage;
import app.state.SmsDialogAction;
import com.galnobex.R;
import com.galnobex.SmsImportActivity;
import app.databinding.SmsImportBinding;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SmsImportLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SmsImportActivity activity;
    public final int kind;

    public SmsImportLambda(SmsImportActivity smsImportActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = smsImportActivity;
    }

    /**
     * The meaning of `i` depends on `kind`: for 3 it is the number of selected rows, and for every
     * other kind it is a position in `matchedItems`.
     */
    public final void onSelectionChanged(int i) {
        int kind = this.kind;
        SmsImportActivity smsImportActivity = this.activity;
        switch (kind) {
            case 3:
                SmsImportBinding binding = smsImportActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.selectedCountText.setText(smsImportActivity.getString(R.string.task_batch_selected, Integer.valueOf(i)));
                SmsImportBinding binding2 = smsImportActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Batch delete is enabled only while at least one row is selected. A count of 0
                // disables it.
                binding2.btnBatchDelete.setEnabled(i > 0);
                smsImportActivity.updateSelectAllState();
                return;
            default:
                // `getOrNull` gives null for an index past the end, so an index that no longer
                // exists in the list does nothing.
                ParsedBill parsedBill = (ParsedBill) kotlin.collections.CollectionsKt.getOrNull(smsImportActivity.matchedItems, i);
                if (parsedBill != null) {
                    String title = smsImportActivity.getString(R.string.sms_remove_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    Map map = BankNameLocalizer.bankNames;
                    String message = smsImportActivity.getString(R.string.sms_remove_msg, BankNameLocalizer.localizeBankName(smsImportActivity, parsedBill.bankName));
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    // Nothing is removed yet. `SmsRemoveListener` gets the index and bill and acts
                    // only if the user confirms the dialog.
                    smsImportActivity.showConfirmDialog(title, message, new SmsRemoveListener(i, smsImportActivity, parsedBill));
                    return;
                }
                return;
        }
    }

    public final void handleBill(ParsedBill parsedBill) {
        int i = this.kind;
        SmsImportActivity smsImportActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(parsedBill, "bill");
                int num = SmsImportActivity.BASE_VALUE;
                smsImportActivity.addBill(parsedBill);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(parsedBill, "bill");
                // Kind 1 does not add the bill. It opens a bottom sheet whose `SmsDialogAction` is
                // built with action 2 and this bill.
                BottomSheets.show(smsImportActivity, new SmsDialogAction(smsImportActivity, 2, parsedBill));
                return;
            case 4:
                Intrinsics.checkNotNullParameter(parsedBill, "bill");
                int num2 = SmsImportActivity.BASE_VALUE;
                smsImportActivity.addBill(parsedBill);
                return;
            default:
                // The default branch checks the argument under the name "updated" but otherwise
                // adds it exactly like kinds 0 and 4.
                Intrinsics.checkNotNullParameter(parsedBill, "updated");
                int num3 = SmsImportActivity.BASE_VALUE;
                smsImportActivity.addBill(parsedBill);
                return;
        }
    }

    @Override
    public final Object invoke(Object value) {
        boolean inRange = false;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.kind;
        SmsImportActivity smsImportActivity = this.activity;
        switch (i) {
            case 0:
                handleBill((ParsedBill) value);
                return unit;
            case 1:
                handleBill((ParsedBill) value);
                return unit;
            case 2:
                View view = (View) value;
                Intrinsics.checkNotNullParameter(view, "it");
                ParsedBillAdapter parsedBillAdapter = smsImportActivity.adapter;
                if (parsedBillAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Entering selection mode happens only from normal mode with at least one matched
                // item. Otherwise the click does nothing.
                if (!parsedBillAdapter.selectionMode && !smsImportActivity.matchedItems.isEmpty()) {
                    SmsImportBinding binding = smsImportActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.doneCapsule.setVisibility(View.VISIBLE);
                    // The capsule starts fully transparent and 12 pixels lower, then fades in and
                    // slides up to its place over 200 ms.
                    binding.doneCapsule.setAlpha(0.0f);
                    binding.doneCapsule.setTranslationY(12.0f);
                    binding.doneCapsule.animate().alpha(1.0f).translationY(0.0f).setDuration(200L).start();
                    ParsedBillAdapter parsedBillAdapter2 = smsImportActivity.adapter;
                    if (parsedBillAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    parsedBillAdapter2.selectionMode = true;
                    // A full refresh is needed because every row's appearance depends on
                    // `selectionMode`.
                    parsedBillAdapter2.notifyDataSetChanged();
                    SmsImportBinding binding2 = smsImportActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Selection starts empty, so the count shows 0 and batch delete starts
                    // disabled, matching `onSelectionChanged` for a count of 0.
                    binding2.selectedCountText.setText(smsImportActivity.getString(R.string.task_batch_selected, 0));
                    binding2.btnBatchDelete.setEnabled(false);
                    smsImportActivity.updateSelectAllState();
                }
                return unit;
            case 3:
                onSelectionChanged(((Number) value).intValue());
                return unit;
            case 4:
                handleBill((ParsedBill) value);
                return unit;
            case 5:
                ParsedRecord parsedRecord = (ParsedRecord) value;
                Intrinsics.checkNotNullParameter(parsedRecord, "item");
                // The same kind-4 instance is passed for both callbacks below, so either one adds
                // the resulting bill to the activity.
                SmsImportLambda smsImportLambda = new SmsImportLambda(smsImportActivity, 4);
                Intrinsics.checkNotNullParameter(smsImportActivity, "context");
                // The record's date, address and body are wrapped in an `SmsMessage` with id 0,
                // and its partial bill is passed along with the title and hint strings.
                ImportTaskLauncher.launch(smsImportActivity, new SmsMessage(0L, parsedRecord.date, parsedRecord.address, parsedRecord.body), parsedRecord.partialBill, R.string.sms_paste_label_title, R.string.sms_paste_label_hint, smsImportLambda, smsImportLambda);
                return unit;
            case 6:
                // Only the upper bound is compared. With 3 matched items, 2 gives true and 3 gives
                // false.
                if (((Number) value).intValue() < smsImportActivity.matchedItems.size()) {
                    inRange = true;
                }
                return Boolean.valueOf(inRange);
            case 7:
                onSelectionChanged(((Number) value).intValue());
                return unit;
            default:
                handleBill((ParsedBill) value);
                return unit;
        }
    }
}
