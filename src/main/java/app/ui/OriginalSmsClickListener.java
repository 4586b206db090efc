package app.ui;

import android.view.View;

import com.galnobex.OriginalSmsActivity;

import helpers.ImportTaskLauncher;
import checks.Checks;
import app.sms.bill.SmsMessage;

/**
 * Imports the SMS shown in OriginalSmsActivity as a bill when tapped.
 */
public final class OriginalSmsClickListener implements View.OnClickListener {
    public final String address;
    public final String body;
    public final long date;
    public final OriginalSmsActivity activity;

    public OriginalSmsClickListener(String str, String str2, long j9, OriginalSmsActivity originalSmsActivity) {
        this.address = str;
        this.body = str2;
        this.date = j9;
        this.activity = originalSmsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long j9 = this.date;
        int i9 = OriginalSmsActivity.BASE_VALUE;
        String str = this.address;
        Checks.parameterNotNull("$address", str);
        String str2 = this.body;
        Checks.parameterNotNull("$body", str2);
        OriginalSmsActivity originalSmsActivity = this.activity;
        Checks.parameterNotNull("this$0", originalSmsActivity);
        // The message is built with id 0L and the original date, sender and body. The last
        // argument is only non-null when the starting intent set extra_apply_on_save to true.
        OwnerCallback onSaved = originalSmsActivity.getIntent().getBooleanExtra("extra_apply_on_save", false) ? new OwnerCallback(4, originalSmsActivity) : null;
        ImportTaskLauncher.launch(originalSmsActivity, new SmsMessage(0L, j9, str, str2), null, com.galnobex.R.string.sms_paste_label_title, com.galnobex.R.string.sms_paste_label_hint, onSaved, onSaved);
    }
}
