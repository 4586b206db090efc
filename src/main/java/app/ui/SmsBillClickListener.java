/*
 * Handles the buttons of the dialog that shows one parsed SMS bill. Each listener carries the
 * dialog, the SMS import activity and the bill. Modes 0 and 1 close the dialog first, then open
 * the original SMS screen or start an import from that message. Any other mode hands an
 * ActionRunner to a bottom sheet without closing the dialog, and the runner is given the dialog
 * itself.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import app.sheets.BottomSheets;
import app.sms.bill.ParsedBill;
import app.sms.bill.SmsMessage;
import checks.Checks;

import com.galnobex.OriginalSmsActivity;
import com.galnobex.SmsImportActivity;

/**
 * 短信账单对话框按钮的点击监听器:
 *  - mode 0: 关闭对话框并打开原文短信页
 *  - mode 1: 关闭对话框并按该条短信导入账单
 *  - 其余: 把 ImportAction 交给 BottomSheets.show
 */
public final class SmsBillClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;
    public final SmsImportActivity activity;
    public final ParsedBill bill;

    /**
     * This constructor takes its parameters in a different order and always creates mode 2.
     */
    public SmsBillClickListener(SmsImportActivity activity, ParsedBill bill, AlertDialog dialog) {
        this.mode = 2;
        this.dialog = dialog;
        this.activity = activity;
        this.bill = bill;
    }

    public SmsBillClickListener(AlertDialog dialog, SmsImportActivity activity,
                                ParsedBill bill, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = activity;
        this.bill = bill;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Checks.parameterNotNull("$dialog", dialog);
                Checks.parameterNotNull("this$0", activity);
                Checks.parameterNotNull("$bill", bill);
                dialog.dismiss();
                Intent intent = new Intent(activity, OriginalSmsActivity.class);
                // The bill's bank name, sender address, date and body are passed as extras,
                // together with extra_apply_on_save set to true.
                intent.putExtra("extra_bank_name", bill.bankName);
                intent.putExtra("extra_sms_address", bill.smsAddress);
                intent.putExtra("extra_sms_date", bill.smsDate);
                intent.putExtra("extra_sms_body", bill.smsBody);
                intent.putExtra("extra_apply_on_save", true);
                // Launched through the activity's originalSmsLauncher rather than startActivity, so
                // the result returns to that launcher.
                activity.originalSmsLauncher.launch(intent);
                break;
            }
            case 1: {
                Checks.parameterNotNull("$dialog", dialog);
                Checks.parameterNotNull("this$0", activity);
                Checks.parameterNotNull("$bill", bill);
                dialog.dismiss();
                // An SmsMessage with id 0 is built from the bill's date, address and body. The
                // same SmsImportLambda mode 8 setup is passed for both trailing callbacks, each as
                // a new instance.
                helpers.ImportTaskLauncher.launch(activity,
                        new SmsMessage(0L, bill.smsDate, bill.smsAddress, bill.smsBody),
                        bill, com.galnobex.R.string.sms_paste_label_title, com.galnobex.R.string.sms_paste_label_hint, new SmsImportLambda(activity, 8), new SmsImportLambda(activity, 8));
                break;
            }
            default: {
                Checks.parameterNotNull("this$0", activity);
                Checks.parameterNotNull("$bill", bill);
                Checks.parameterNotNull("$dialog", dialog);
                // ActionRunner mode 0 receives the activity, bill and still-open dialog, so it can
                // act on them from the bottom sheet.
                ActionRunner action = new ActionRunner(activity, bill, dialog, 0);
                BottomSheets.show(activity, action);
                break;
            }
        }
    }
}
