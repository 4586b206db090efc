/*
 * Refreshes the VIP dialog's status by calling UpgradeDialogs.bindStatus with the stored billing
 * manager, activity and binding, after a non-null check on each. VipPurchaseListener posts
 * instances of it with runOnUiThread, so the rebinding runs on the UI thread.
 */
package app.sms;

import android.app.Activity;

import app.billing.BillingManager;

import checks.Checks;

import app.lifecycle.UpgradeDialogs;

import views.DialogVipBinding;

public final class BillingRunnable implements Runnable {
    public final int variant;
    public final BillingManager billingManager;
    public final Activity activity;
    public final DialogVipBinding binding;

    public BillingRunnable(BillingManager billingManager, Activity activity, DialogVipBinding activityBinding, int variant) {
        this.variant = variant;
        this.billingManager = billingManager;
        this.activity = activity;
        this.binding = activityBinding;
    }

    @Override
    public final void run() {
        // Both branches run the same checks and the same bindStatus call, so the variant value
        // does not change what runs; VipPurchaseListener passes 1, which reaches the default
        // branch.
        switch (this.variant) {
            case 0:
                Checks.parameterNotNull("$billingManager", this.billingManager);
                Checks.parameterNotNull("$activity", this.activity);
                Checks.parameterNotNull("$binding", this.binding);
                UpgradeDialogs.bindStatus(this.billingManager, this.activity, this.binding);
                return;
            default:
                Checks.parameterNotNull("$billingManager", this.billingManager);
                Checks.parameterNotNull("$activity", this.activity);
                Checks.parameterNotNull("$binding", this.binding);
                UpgradeDialogs.bindStatus(this.billingManager, this.activity, this.binding);
                return;
        }
    }
}
