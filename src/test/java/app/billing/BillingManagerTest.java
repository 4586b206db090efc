/*
 * Checks how BillingManager reports purchase verification to its listeners and what it stores in
 * preferences, both with a test purchase set on BillingClient and with none. startedBilling
 * registers a listener that records each reported verification, so verifications holds one entry
 * per callback.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.galnobex.GalnoBexApp;
import com.galnobex.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import parsing.SmsUtils;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    /**
     * JUnit creates a new test instance for each method, so this list starts empty in every test.
     */
    private final List<Boolean> verifications = new ArrayList<>();

    private BillingManager startedBilling() {
        BillingManager billing = GalnoBexApp.getBillingManager();
        billing.listeners.add(new BillingCallback() {
            @Override public void onBillingError(String message) { }
            @Override public void onStateChanged() { }
            @Override public void onVerificationChanged(boolean verified) { verifications.add(verified); }
        });
        return billing;
    }

    @After
    public void noStorePurchase() {
        // Clears the test purchase so the next test starts with no purchase.
        BillingClient.setTestPurchase(null);
    }

    @Test
    public void nonVipStartHasNoPurchase() {
        BillingManager billing = startedBilling();
        billing.queryPurchases();
        // With no purchase, one query reports false exactly once.
        assertEquals(List.of(false), verifications);
        assertFalse(billing.verified);
        assertFalse(SmsUtils.getPreferences(RuntimeEnvironment.getApplication()).getBoolean("purchase_verified", false));
    }

    @Test
    public void storePurchaseIsVerifiedAndStoredHashed() {
        String product = RuntimeEnvironment.getApplication().getString(R.string.product_sms_vip);
        BillingClient.setTestPurchase(new Purchase(product, "token-1"));
        BillingManager billing = startedBilling();
        billing.queryPurchases();
        assertEquals(List.of(true), verifications);
        SharedPreferences prefs = SmsUtils.getPreferences(RuntimeEnvironment.getApplication());
        assertTrue(prefs.getBoolean("purchase_verified", false));
        // The stored value is 64 characters long, so the 7-character raw token is not what gets
        // saved.
        assertEquals(64, prefs.getString("purchase_token_hash", "").length());
    }
}
