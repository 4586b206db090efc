/*
 * Handles the three buttons of the manual card-entry screen, chosen by `action`. Action 0 saves:
 * it checks the bank name, due day and billing day in that order, and the first failure shows a
 * toast and returns. It then builds a title and description from the form and the activity's
 * fields, disables the save button and launches `manualImport` in the lifecycle scope. Action 1
 * opens the billing-day picker and any other action opens the due-day picker. Each picker reports
 * back through a `ManualImportDayCallback` that writes into the activity's `billingDay` or
 * `dueDay`, and the save branch later reads those fields.
 */
package app.ui;

import android.os.Build;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.finance.CurrencyUtils;
import app.finance.TaskReminderHelper;
import com.galnobex.databinding.ActivityManualImportBinding;
import com.google.android.material.button.MaterialButton;
import com.galnobex.ManualImportActivity;
import com.galnobex.R;
import com.galnobex.model.BankInfo;
import com.galnobex.model.Task;
import com.galnobex.model.TaskType;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ManualImportClickListener implements View.OnClickListener {
    public final ManualImportActivity activity;
    /**
     * 0 means save, 1 means the billing-day picker, and any other value means the due-day picker.
     */
    public final int action;

    public ManualImportClickListener(ManualImportActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ManualImportActivity activity = this.activity;
                int num = ManualImportActivity.STABILITY_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNull(view);
                // `CONFIRM` haptics need API 30 (R), so older versions use `CONTEXT_CLICK`.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    view.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
                } else {
                    view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
                }
                ActivityManualImportBinding binding = activity.binding;
                // `binding` is set later in the activity's life. Reading it before then throws
                // `UninitializedPropertyAccessException` here and before each later use.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String bankName = StringsKt.trim((CharSequence) ((EditText) binding.etBankName).getText().toString()).toString();
                ActivityManualImportBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String cardTail = StringsKt.trim((CharSequence) ((EditText) binding2.etCardTail).getText().toString()).toString();
                ActivityManualImportBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The amount is parsed without trimming. A null result means no amount line in the
                // description and an amount of 0.0 on the task.
                Double doubleOrNull = StringsKt.toDoubleOrNull(((EditText) binding3.etAmount).getText().toString());
                // The bank name is trimmed first, so an entry made only of spaces also fails this
                // check.
                if (bankName.length() == 0) {
                    Toast.makeText(activity, R.string.manual_invalid_bank_name, Toast.LENGTH_SHORT).show();
                    return;
                }
                int dueDay = activity.dueDay;
                // The due day is required and must be 1..31. 0 (not picked) or 32 is rejected.
                if (1 > dueDay || dueDay >= 32) {
                    Toast.makeText(activity, R.string.manual_invalid_due_day, Toast.LENGTH_SHORT).show();
                    return;
                }
                int billingDay = activity.billingDay;
                // A billing day of 0 means "not set" and is allowed. Any other value must be
                // 1..31, so 32 shows the billing-day toast.
                if (billingDay != 0 && (1 > billingDay || billingDay >= 32)) {
                    Toast.makeText(activity, R.string.manual_invalid_billing_day, Toast.LENGTH_SHORT).show();
                    return;
                }
                List list = CurrencyUtils.currencies;
                String currency = activity.currency;
                String currencySymbol = CurrencyUtils.currencySymbol(currency);
                // Uses the colour tag of a known bank when the lookup finds one with a non-null
                // tag. Otherwise it uses the activity's `defaultColorTag`.
                BankInfo.BankCreditCardInfo findBank = BankInfo.INSTANCE.findBank(bankName);
                String colorTag;
                if (findBank == null || (colorTag = findBank.getColorTag()) == null) {
                    colorTag = activity.defaultColorTag;
                }
                int titleRes = R.string.task_title_card_repay;
                String cardSuffix;
                // A card tail of "1234" gives the suffix "(1234)" in the title. An empty tail
                // gives no suffix.
                if (cardTail.length() > 0) {
                    cardSuffix = "(" + cardTail + ")";
                } else {
                    cardSuffix = "";
                }
                String title = activity.getString(titleRes, bankName, cardSuffix);
                StringBuilder sb = new StringBuilder();
                sb.append(activity.getString(R.string.task_desc_bank, bankName));
                sb.append("\n");
                if (cardTail.length() > 0) {
                    sb.append(activity.getString(R.string.task_desc_card_tail, cardTail));
                    sb.append("\n");
                }
                // Unlike the auto-import path, any parsed amount is written, including 0 and
                // negative numbers. 99.5 is shown as "99.50" after the label, a full-width colon
                // and the currency symbol.
                if (doubleOrNull != null) {
                    String billLabel = activity.getString(R.string.task_desc_current_bill);
                    String format = String.format("%.2f", Arrays.copyOf(new Object[]{doubleOrNull}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                    sb.append(billLabel + "：" + currencySymbol + format + "\n");
                }
                int billingDay2 = activity.billingDay;
                boolean hasBillingDay = false;
                // A billing day of 0 (allowed above) fails this range test, so the description
                // then leaves out the billing-day line.
                if (1 <= billingDay2 && billingDay2 < 32) {
                    hasBillingDay = true;
                }
                if (hasBillingDay) {
                    sb.append(activity.getString(R.string.task_desc_bill_day, Integer.valueOf(billingDay2)));
                    sb.append("\n");
                }
                sb.append(activity.getString(R.string.task_desc_due_day, Integer.valueOf(activity.dueDay)));
                sb.append("\n");
                sb.append(activity.getString(R.string.task_desc_currency, currency));
                sb.append("\n");
                sb.append(activity.getString(R.string.task_desc_source_manual));
                String description = sb.toString();
                Intrinsics.checkNotNullExpressionValue(description, "toString(...)");
                Object companion = Task.Companion;
                Intrinsics.checkNotNull(title);
                // The amount is 0.0 when nothing parsed. `billingDay` may be 0 here, meaning
                // unset.
                Task task = new Task(0L, title, description, TaskType.CREDIT_CARD, com.galnobex.model.TaskStatus.PENDING, doubleOrNull != null ? doubleOrNull.doubleValue() : 0.0d, currency, activity.dueDay, activity.billingDay, bankName, cardTail, 3, 9, 0, true, 0L, System.currentTimeMillis(), System.currentTimeMillis(), 0L, colorTag);
                ActivityManualImportBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) binding4.btnSave).setEnabled(false);
                // The save runs in the activity's lifecycle scope, so destroying the activity
                // cancels it.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ManualImportContinuationKt.manualImport(activity, task, continuation));
                return;
            case 1:
                ManualImportActivity manualImportActivity2 = this.activity;
                int num2 = ManualImportActivity.STABILITY_FLAGS;
                Intrinsics.checkNotNullParameter(manualImportActivity2, "this$0");
                Intrinsics.checkNotNull(view);
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                // Starts the billing-day picker at the current `billingDay`. The callback built
                // with true writes the result back into that field.
                TaskReminderHelper.showDayPicker(manualImportActivity2, true, manualImportActivity2.billingDay, new ManualImportDayCallback(true, manualImportActivity2));
                return;
            default:
                ManualImportActivity manualImportActivity3 = this.activity;
                int num3 = ManualImportActivity.STABILITY_FLAGS;
                Intrinsics.checkNotNullParameter(manualImportActivity3, "this$0");
                Intrinsics.checkNotNull(view);
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                // Starts the due-day picker at the current `dueDay`. The callback built with false
                // writes into `dueDay`.
                TaskReminderHelper.showDayPicker(manualImportActivity3, false, manualImportActivity3.dueDay, new ManualImportDayCallback(false, manualImportActivity3));
                return;
        }
    }
}
