/*
 * Turns a bank bill found by auto-import into a pending credit-card repayment task when the
 * dialog's confirm button is pressed. On click it plays a confirm haptic, reads the amount typed
 * in the dialog, and checks that the due day held in a shared `Ref.IntRef` is between 1 and 31. If
 * it is, it builds a title and a multi-line description, creates a `Task`, starts `AutoImportJob`
 * in the activity's lifecycle scope and closes the dialog. Otherwise it shows a toast and leaves
 * the dialog open. The due day, billing day and currency are read from their `Ref` holders only
 * when the click happens, so values changed by the dialog's other listeners after this listener
 * was built are the ones used.
 */
package app.ui;

import android.os.Build;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.bank.BankBillInfo;
import app.binding.AutoImportBillViews;
import app.finance.CurrencyUtils;
import com.galnobex.AutoImportActivity;
import com.galnobex.R;
import com.galnobex.model.Task;
import com.galnobex.model.TaskType;

import java.util.Arrays;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class AutoImportConfirmClickListener implements View.OnClickListener {
    public final AutoImportBillViews dialogBinding;
    /**
     * Mutable holder shared with the due-day picker flow; only its current `element` at click time
     * matters.
     */
    public final Ref.IntRef selectedDueDay;
    public final AutoImportActivity activity;
    public final AlertDialog dialog;
    public final Ref.IntRef selectedBillingDay;
    public final BankBillInfo bill;
    /**
     * Its `element` is cast to `String` and used both as the stored currency and to look up the
     * symbol shown in the description.
     */
    public final Ref.ObjectRef selectedCurrency;

    public AutoImportConfirmClickListener(AutoImportBillViews dialogBinding, Ref.IntRef selectedDueDay, AutoImportActivity activity, Ref.IntRef selectedBillingDay, BankBillInfo bill, Ref.ObjectRef selectedCurrency, AlertDialog dialog) {
        this.dialogBinding = dialogBinding;
        this.selectedDueDay = selectedDueDay;
        this.activity = activity;
        this.selectedBillingDay = selectedBillingDay;
        this.bill = bill;
        this.selectedCurrency = selectedCurrency;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int num = AutoImportActivity.STABILITY_FLAGS;
        AutoImportBillViews dialogBinding = this.dialogBinding;
        Intrinsics.checkNotNullParameter(dialogBinding, "$dialogBinding");
        Ref.IntRef selectedDueDay = this.selectedDueDay;
        Intrinsics.checkNotNullParameter(selectedDueDay, "$selectedDueDay");
        AutoImportActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Ref.IntRef selectedBillingDay = this.selectedBillingDay;
        Intrinsics.checkNotNullParameter(selectedBillingDay, "$selectedBillingDay");
        BankBillInfo bill = this.bill;
        Intrinsics.checkNotNullParameter(bill, "$bill");
        Ref.ObjectRef selectedCurrency = this.selectedCurrency;
        Intrinsics.checkNotNullParameter(selectedCurrency, "$selectedCurrency");
        AppCompatDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNull(view);
        // `HapticFeedbackConstants.CONFIRM` exists only from API 30 (R), so older devices fall
        // back to `CONTEXT_CLICK`.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
        } else {
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
        }
        // The text is trimmed before parsing. A blank or non-numeric entry yields null, which the
        // next line turns into 0.0. For example, " 12.5 " gives 12.5 and "abc" gives 0.0.
        Double doubleOrNull = StringsKt.toDoubleOrNull(StringsKt.trim((CharSequence) ((EditText) dialogBinding.etAmount).getText().toString()).toString());
        double parsedAmount = doubleOrNull != null ? doubleOrNull.doubleValue() : 0.0d;
        int pickedDueDay = selectedDueDay.element;
        boolean dueDayValid = false;
        // A due day is required. Only 1..31 passes, so the unset value 0 or 32 sends control to
        // the toast at the end.
        if (1 <= pickedDueDay && pickedDueDay < 32) {
            dueDayValid = true;
        }
        if (dueDayValid) {
            int billingDay = selectedBillingDay.element;
            // An out-of-range billing day is not an error. It is stored as 0, and the description
            // then leaves out the billing-day line.
            if (1 > billingDay || billingDay >= 32) {
                billingDay = 0;
            }
            int dueDay = selectedDueDay.element;
            String bankName = bill.bankName;
            // Each of these checks throws if the bill field is null. `region`, `intlCountry` and
            // `source` are only checked here and are not copied into the task.
            Intrinsics.checkNotNullParameter(bankName, "bankName");
            String cardTail = bill.cardTail;
            Intrinsics.checkNotNullParameter(cardTail, "cardTail");
            String colorTag = bill.colorTag;
            Intrinsics.checkNotNullParameter(colorTag, "colorTag");
            Intrinsics.checkNotNullParameter(bill.region, "region");
            Intrinsics.checkNotNullParameter(bill.intlCountry, "intlCountry");
            Intrinsics.checkNotNullParameter(bill.source, "source");
            String currency = (String) selectedCurrency.element;
            double amount = parsedAmount;
            String currencySymbol = CurrencyUtils.currencySymbol(currency);
            // The card-suffix slot of the title format is filled with an empty string, so the card
            // tail does not appear in the title.
            String title = activity.getString(R.string.task_title_card_repay, bankName, "");
            StringBuilder sb = new StringBuilder();
            if (1 <= billingDay && billingDay < 32) {
                sb.append(activity.getString(R.string.task_desc_bill_day, Integer.valueOf(billingDay)));
                sb.append("\n");
            }
            sb.append(activity.getString(R.string.task_desc_due_day, Integer.valueOf(dueDay)));
            // The amount line appears only for a positive amount, so a blank or zero entry (parsed
            // as 0.0) leaves it out.
            if (amount > 0.0d) {
                sb.append("\n");
                String amountLabel = activity.getString(R.string.label_bill_amount);
                // Formats to two decimals, so 1234.5 becomes "1234.50". The line then reads label,
                // full-width colon, currency symbol, "1234.50".
                String format = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(amount)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                sb.append(amountLabel + "：" + currencySymbol + format);
            }
            sb.append("\n");
            sb.append(activity.getString(R.string.task_desc_source_auto));
            String description = sb.toString();
            Intrinsics.checkNotNullExpressionValue(description, "toString(...)");
            Object companion = Task.Companion;
            Intrinsics.checkNotNull(title);
            // New task with id 0. Its creation and update timestamps both use the current time,
            // and its billing day is the 0-or-1..31 value computed above.
            Task task = new Task(0L, title, description, TaskType.CREDIT_CARD, com.galnobex.model.TaskStatus.PENDING, amount, currency, dueDay, billingDay, bankName, cardTail, 3, 9, 0, true, 0L, System.currentTimeMillis(), System.currentTimeMillis(), 0L, colorTag);
            // Runs the save in the activity's lifecycle scope, so it is cancelled if the activity
            // is destroyed. The job is only started here and is not awaited.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new AutoImportJob(activity, task).invoke(continuation));
            // The dialog closes right away, before the launched job has finished.
            dialog.dismiss();
            return;
        }
        // Reached only when the due day is outside 1..31. The dialog stays open so the user can
        // pick a day and confirm again.
        Toast.makeText(activity, R.string.auto_invalid_due_day, Toast.LENGTH_SHORT).show();
    }
}
