/*
 * Receives connection results for BillingManager's client. On success it refreshes product details
 * and purchases and resumes any purchase flow queued while disconnected; on failure it reports the
 * debug message.
 */
package app.billing;

import android.app.Activity;

import checks.Checks;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public final class BillingSetupListener implements BillingClientStateListener {
    public final BillingManager manager;

    public BillingSetupListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public final void onBillingServiceDisconnected() {
        this.manager.getClass();
    }

    @Override // com.android.billingclient.api.BillingClientStateListener
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Checks.parameterNotNull("result", billingResult);
        if (billingResult.getResponseCode() == 0) {
            this.manager.getClass();
            this.manager.queryProductDetails(null);
            this.manager.queryPurchases();
            // Resume a purchase flow that was requested before the connection was ready.
            Activity activity = this.manager.pendingActivity;
            if (activity != null) {
                // Cleared before relaunching so that the same activity is not launched twice if
                // setup finishes again.
                this.manager.pendingActivity = null;
                this.manager.launchPurchaseFlow(activity);
                return;
            }
            return;
        }
        this.manager.notifyError(billingResult.getDebugMessage());
    }
}
