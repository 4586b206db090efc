package com.galnobex;

import android.os.Bundle;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ui.BaseThemedActivity;
import app.ui.OriginalSmsClickListener;

/**
 * One SMS as received (bank, sender, time, text; extras extra_bank_name, extra_sms_address,
 * extra_sms_date, extra_sms_body). Its button opens the label dialog for it; with
 * extra_apply_on_save the saved label closes this screen with RESULT_OK and the body, so the
 * import screen reads the message again with what was learned.
 */
public final class OriginalSmsActivity extends BaseThemedActivity {
    /** Read, without effect, by OriginalSmsClickListener; holds nothing. */
    public static int BASE_VALUE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_original_sms);
        String address = getIntent().getStringExtra("extra_sms_address");
        String body = getIntent().getStringExtra("extra_sms_body");
        long date = getIntent().getLongExtra("extra_sms_date", 0L);
        address = address != null ? address : "";
        body = body != null ? body : "";
        ((TextView) findViewById(R.id.tvOriginalBank)).setText(getIntent().getStringExtra("extra_bank_name"));
        ((TextView) findViewById(R.id.tvOriginalAddress)).setText(address);
        ((TextView) findViewById(R.id.tvOriginalDate))
                .setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(date)));
        ((TextView) findViewById(R.id.tvOriginalBody)).setText(body);
        findViewById(R.id.btnOriginalLabel).setOnClickListener(new OriginalSmsClickListener(address, body, date, this));
    }
}
