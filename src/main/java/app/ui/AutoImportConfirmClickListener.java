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

/**
 * Builds a credit-card task from one auto-detected bill, using the amount typed in the dialog and
 * the days and currency shared through the refs, then closes the dialog.
 */
public final class AutoImportConfirmClickListener implements View.OnClickListener {
    public final AutoImportBillViews dialogBinding;
    public final Ref.IntRef selectedDueDay;
    public final AutoImportActivity activity;
    public final AlertDialog dialog;
    public final Ref.IntRef selectedBillingDay;
    public final BankBillInfo bill;
    public final Ref.ObjectRef selectedCurrency;

    public AutoImportConfirmClickListener(AutoImportBillViews autoImportBillViews, Ref.IntRef intRef, AutoImportActivity autoImportActivity, Ref.IntRef intRef2, BankBillInfo bankBillInfo, Ref.ObjectRef objectRef, AlertDialog dialog) {
        this.dialogBinding = autoImportBillViews;
        this.selectedDueDay = intRef;
        this.activity = autoImportActivity;
        this.selectedBillingDay = intRef2;
        this.bill = bankBillInfo;
        this.selectedCurrency = objectRef;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int num = AutoImportActivity.STABILITY_FLAGS;
        AutoImportBillViews autoImportBillViews = this.dialogBinding;
        Intrinsics.checkNotNullParameter(autoImportBillViews, "$dialogBinding");
        Ref.IntRef intRef = this.selectedDueDay;
        Intrinsics.checkNotNullParameter(intRef, "$selectedDueDay");
        AutoImportActivity autoImportActivity = this.activity;
        Intrinsics.checkNotNullParameter(autoImportActivity, "this$0");
        Ref.IntRef intRef2 = this.selectedBillingDay;
        Intrinsics.checkNotNullParameter(intRef2, "$selectedBillingDay");
        BankBillInfo bankBillInfo = this.bill;
        Intrinsics.checkNotNullParameter(bankBillInfo, "$bill");
        Ref.ObjectRef objectRef = this.selectedCurrency;
        Intrinsics.checkNotNullParameter(objectRef, "$selectedCurrency");
        AppCompatDialog dialog2 = this.dialog;
        Intrinsics.checkNotNullParameter(dialog2, "$dialog");
        Intrinsics.checkNotNull(view);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
        } else {
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
        }
        Double doubleOrNull = StringsKt.toDoubleOrNull(StringsKt.trim((CharSequence) ((EditText) autoImportBillViews.etAmount).getText().toString()).toString());
        // A blank or unparsable amount becomes 0.0. The task still saves, but its description gets
        // no amount line.
        double doubleValue = doubleOrNull != null ? doubleOrNull.doubleValue() : 0.0d;
        int i = intRef.element;
        boolean z = false;
        // Only the due day blocks saving. If it is outside 1–31, the toast below is shown and the
        // dialog stays open so the user can pick one.
        if (1 <= i && i < 32) {
            z = true;
        }
        if (z) {
            int i2 = intRef2.element;
            // Unlike the manual screen, a bad billing day is not rejected here. It is quietly
            // stored as 0, meaning none.
            if (1 > i2 || i2 >= 32) {
                i2 = 0;
            }
            int i3 = intRef.element;
            String str = bankBillInfo.bankName;
            Intrinsics.checkNotNullParameter(str, "bankName");
            String str2 = bankBillInfo.cardTail;
            Intrinsics.checkNotNullParameter(str2, "cardTail");
            String str3 = bankBillInfo.colorTag;
            Intrinsics.checkNotNullParameter(str3, "colorTag");
            Intrinsics.checkNotNullParameter(bankBillInfo.region, "region");
            Intrinsics.checkNotNullParameter(bankBillInfo.intlCountry, "intlCountry");
            Intrinsics.checkNotNullParameter(bankBillInfo.source, "source");
            String str6 = (String) objectRef.element;
            double d = doubleValue;
            String currencySymbol = CurrencyUtils.currencySymbol(str6);
            // The title is always built with an empty card suffix. The card tail is still stored
            // on the task.
            String string = autoImportActivity.getString(R.string.task_title_card_repay, str, "");
            StringBuilder sb = new StringBuilder();
            if (1 <= i2 && i2 < 32) {
                sb.append(autoImportActivity.getString(R.string.task_desc_bill_day, Integer.valueOf(i2)));
                sb.append("\n");
            }
            sb.append(autoImportActivity.getString(R.string.task_desc_due_day, Integer.valueOf(i3)));
            // A zero or negative amount leaves out the amount line but is still stored on the
            // task. For example, 88.5 prints "88.50" with the currency symbol and a full-width
            // colon.
            if (d > 0.0d) {
                sb.append("\n");
                String string2 = autoImportActivity.getString(R.string.label_bill_amount);
                String format = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                sb.append(string2 + "：" + currencySymbol + format);
            }
            // This newline comes after the amount or due-day line, so the source marker is always
            // the last line, with no trailing newline.
            sb.append("\n");
            sb.append(autoImportActivity.getString(R.string.task_desc_source_auto));
            String sb2 = sb.toString();
            Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
            Object companion = Task.Companion;
            Intrinsics.checkNotNull(string);
            Task task = new Task(0L, string, sb2, TaskType.CREDIT_CARD, com.galnobex.model.TaskStatus.PENDING, d, str6, i3, i2, str, str2, 3, 9, 0, true, 0L, System.currentTimeMillis(), System.currentTimeMillis(), 0L, str3);
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(autoImportActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new AutoImportJob(autoImportActivity, task).invoke(continuation));
            // The dialog closes right after the save is handed to AutoImportJob, without waiting
            // for it.
            dialog2.dismiss();
            return;
        }
        Toast.makeText(autoImportActivity, R.string.auto_invalid_due_day, Toast.LENGTH_SHORT).show();
    }
}
