package com.galnobex;

import android.content.Intent;
import android.content.Context;
import android.os.Bundle;

import app.ui.BaseThemedActivity;
import app.ui.PrivacyPolicyClickListener;

/**
 * The privacy consent screen, where the app starts. Once the policy is accepted
 * (galnobex_privacy/accepted) it passes straight on to the main screen.
 */
public final class PrivacyPolicyActivity extends BaseThemedActivity {
    public static final int BASE_VALUE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSharedPreferences("galnobex_privacy", Context.MODE_PRIVATE).getBoolean("accepted", false)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_privacy_policy);
        findViewById(R.id.btnPrivacyAccept).setOnClickListener(new PrivacyPolicyClickListener(this, 0));
        findViewById(R.id.btnPrivacyDecline).setOnClickListener(new PrivacyPolicyClickListener(this, 1));
        findViewById(R.id.btnPrivacyClearData).setOnClickListener(new PrivacyPolicyClickListener(this, 2));
    }
}
