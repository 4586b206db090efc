/*
 * Starts the paste-to-import flow for one displayed SMS. The message's address, body and timestamp
 * are stored when the listener is created, and a click sends them as an SmsMessage to
 * ImportTaskLauncher.
 */
package app.ui;

import android.view.View;

import com.galnobex.OriginalSmsActivity;

import helpers.ImportTaskLauncher;
import checks.Checks;
import app.sms.bill.SmsMessage;

public final class OriginalSmsClickListener implements View.OnClickListener {
    public final String address;
    public final String body;
    public final long date;
    public final OriginalSmsActivity activity;

    public OriginalSmsClickListener(String address, String body, long date, OriginalSmsActivity activity) {
        this.address = address;
        this.body = body;
        this.date = date;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long date = this.date;
        int i9 = OriginalSmsActivity.BASE_VALUE;
        String address = this.address;
        Checks.parameterNotNull("$address", address);
        String body = this.body;
        Checks.parameterNotNull("$body", body);
        OriginalSmsActivity activity = this.activity;
        Checks.parameterNotNull("this$0", activity);
        // A save callback is passed only when the activity was started with "extra_apply_on_save"
        // set to true; otherwise both callback slots get null.
        OwnerCallback onSaved = activity.getIntent().getBooleanExtra("extra_apply_on_save", false) ? new OwnerCallback(4, activity) : null;
        // The SmsMessage gets id 0 and the stored date. The same callback object, or null, fills
        // both callback parameters.
        ImportTaskLauncher.launch(activity, new SmsMessage(0L, date, address, body), null, com.galnobex.R.string.sms_paste_label_title, com.galnobex.R.string.sms_paste_label_hint, onSaved, onSaved);
    }
}
