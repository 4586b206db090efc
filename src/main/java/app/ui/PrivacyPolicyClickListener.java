/*
 * Handles the privacy-policy screen's buttons. Variant 0 accepts the policy, variant 1 closes the
 * app's task stack, and any other value clears app data and restarts the screen.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galnobex.MainActivity;
import com.galnobex.PrivacyPolicyActivity;
import com.galnobex.GalnoBexApp;

import app.ads.MobileAdsManager;
import app.finance.AlarmScheduler;
import checks.Checks;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final int variant;
    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyClickListener(PrivacyPolicyActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GalnoBexApp galnoBexApp = null;
        switch (this.variant) {
            // Acceptance is saved before ads start and before the main screen opens.
            case 0:
                int i9 = PrivacyPolicyActivity.BASE_VALUE;
                PrivacyPolicyActivity privacyPolicyActivity = this.activity;
                Checks.parameterNotNull("this$0", privacyPolicyActivity);
                // Writes accepted=true and the acceptance time in epoch milliseconds to the
                // "galnobex_privacy" preferences. apply() commits in memory at once and writes to
                // disk in the background.
                privacyPolicyActivity.getApplicationContext().getSharedPreferences("galnobex_privacy", Context.MODE_PRIVATE).edit().putBoolean("accepted", true).putLong("accepted_at", System.currentTimeMillis()).apply();
                // Ads are initialized only here, after acceptance has been recorded.
                MobileAdsManager.instance.initialize(privacyPolicyActivity, null);
                privacyPolicyActivity.startActivity(new Intent(privacyPolicyActivity, MainActivity.class));
                privacyPolicyActivity.finish();
                return;
            case 1:
                int i10 = PrivacyPolicyActivity.BASE_VALUE;
                PrivacyPolicyActivity privacyPolicyActivity2 = this.activity;
                Checks.parameterNotNull("this$0", privacyPolicyActivity2);
                // finishAffinity closes this activity and the activities below it in the same task
                // that share its affinity.
                privacyPolicyActivity2.finishAffinity();
                return;
            default:
                int i11 = PrivacyPolicyActivity.BASE_VALUE;
                PrivacyPolicyActivity privacyPolicyActivity3 = this.activity;
                Checks.parameterNotNull("this$0", privacyPolicyActivity3);
                // App data is cleared before the reload and recreate below, so both start from the
                // cleared state.
                AlarmScheduler.clearAppData(privacyPolicyActivity3);
                Context applicationContext = privacyPolicyActivity3.getApplicationContext();
                // The reload runs only when the application context is a GalnoBexApp. Otherwise it is
                // skipped.
                if (applicationContext instanceof GalnoBexApp) {
                    galnoBexApp = (GalnoBexApp) applicationContext;
                }
                if (galnoBexApp != null) {
                    galnoBexApp.reload();
                }
                // Recreating the activity shows the policy screen again.
                privacyPolicyActivity3.recreate();
                return;
        }
    }
}
