package app.ui;

import android.os.Build;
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

/**
 * Builds a credit-card task from one auto-detected bill, using the amount typed in the dialog and
 * the days and currency shared through the refs, then closes the dialog.
 */
public final class AutoImportConfirmClickListener implements View.OnClickListener {
    public final AutoImportBillViews dialogBinding;
    public final k7.n_2 selectedDueDay;
    public final AutoImportActivity activity;
    public final h.j_2 dialog;
    public final k7.n_2 selectedBillingDay;
    public final BankBillInfo bill;
    public final k7.o_2 selectedCurrency;

    public AutoImportConfirmClickListener(AutoImportBillViews autoImportBillViews, k7.n_2 intRef, AutoImportActivity autoImportActivity, k7.n_2 intRef2, BankBillInfo bankBillInfo, k7.o_2 objectRef, h.j_2 dialog) {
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
        q4.a_2.k("$dialogBinding", autoImportBillViews);
        k7.n_2 intRef = this.selectedDueDay;
        q4.a_2.k("$selectedDueDay", intRef);
        AutoImportActivity autoImportActivity = this.activity;
        q4.a_2.k("this$0", autoImportActivity);
        k7.n_2 intRef2 = this.selectedBillingDay;
        q4.a_2.k("$selectedBillingDay", intRef2);
        BankBillInfo bankBillInfo = this.bill;
        q4.a_2.k("$bill", bankBillInfo);
        k7.o_2 objectRef = this.selectedCurrency;
        q4.a_2.k("$selectedCurrency", objectRef);
        h.g0_2 dialog2 = this.dialog;
        q4.a_2.k("$dialog", dialog2);
        q4.a_2.h(view);
        if (Build.VERSION.SDK_INT >= 30) {
            view.performHapticFeedback(16);
        } else {
            view.performHapticFeedback(6);
        }
        Double doubleOrNull = r7.l_2.B0(r7.n_2.g1(((EditText) autoImportBillViews.amount).getText().toString()).toString());
        // A blank or unparsable amount becomes 0.0. The task still saves, but its description gets
        // no amount line.
        double doubleValue = doubleOrNull != null ? doubleOrNull.doubleValue() : 0.0d;
        int i = intRef.q;
        boolean z = false;
        // Only the due day blocks saving. If it is outside 1–31, the toast below is shown and the
        // dialog stays open so the user can pick one.
        if (1 <= i && i < 32) {
            z = true;
        }
        if (z) {
            int i2 = intRef2.q;
            // Unlike the manual screen, a bad billing day is not rejected here. It is quietly
            // stored as 0, meaning none.
            if (1 > i2 || i2 >= 32) {
                i2 = 0;
            }
            int i3 = intRef.q;
            String str = bankBillInfo.bankName;
            q4.a_2.k("bankName", str);
            String str2 = bankBillInfo.cardTail;
            q4.a_2.k("cardTail", str2);
            String str3 = bankBillInfo.colorTag;
            q4.a_2.k("colorTag", str3);
            q4.a_2.k("region", bankBillInfo.region);
            q4.a_2.k("intlCountry", bankBillInfo.intlCountry);
            q4.a_2.k("source", bankBillInfo.source);
            String str6 = (String) objectRef.q;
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
                q4.a_2.j("format(...)", format);
                sb.append(string2 + "：" + currencySymbol + format);
            }
            // This newline comes after the amount or due-day line, so the source marker is always
            // the last line, with no trailing newline.
            sb.append("\n");
            sb.append(autoImportActivity.getString(R.string.task_desc_source_auto));
            String sb2 = sb.toString();
            q4.a_2.j("toString(...)", sb2);
            Object companion = Task.Companion;
            q4.a_2.h(string);
            Task task = new Task(0L, string, sb2, TaskType.CREDIT_CARD, null, d, str6, i3, i2, str, str2, 3, 0, 0, false, 0L, 0L, 0L, 0L, str3, 520209, null);
            u2.a_2.q(p2.f_2.k(autoImportActivity), null, new AutoImportJob(autoImportActivity, task, null), 3);
            // The dialog closes right after the save is handed to AutoImportJob, without waiting
            // for it.
            dialog2.dismiss();
            return;
        }
        Toast.makeText(autoImportActivity, R.string.auto_invalid_due_day, 0).show();
    }
}
