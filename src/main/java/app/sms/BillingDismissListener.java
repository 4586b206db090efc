/*
 * Removes a purchase listener from its billing manager when the dialog closes, so a dismissed
 * dialog stops receiving billing callbacks.
 */
package app.sms;

import android.content.DialogInterface;

import app.billing.BillingManager;

public final class BillingDismissListener implements DialogInterface.OnDismissListener {
    public final BillingManager billingManager;
    public final VipPurchaseListener listener;

    public BillingDismissListener(BillingManager billingManager, VipPurchaseListener vipPurchaseListener) {
        this.billingManager = billingManager;
        this.listener = vipPurchaseListener;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.billingManager.removeListener(this.listener);
    }
}
