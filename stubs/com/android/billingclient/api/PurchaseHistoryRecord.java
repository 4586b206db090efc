/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing 7), which no registry here
 * serves. Only the members the app calls; it answers "not purchased" unless a test sets a purchase
 * with BillingClient.setTestPurchase.
 */
package com.android.billingclient.api;

import java.util.List;

public final class PurchaseHistoryRecord {
    private final List<String> products;
    private final String purchaseToken;

    PurchaseHistoryRecord(List<String> products, String purchaseToken) {
        this.products = products;
        this.purchaseToken = purchaseToken;
    }

    public List<String> getProducts() {
        return products;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
