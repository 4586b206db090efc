/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing 7), which no registry here
 * serves. Only the members the app calls; it answers "not purchased" unless a test sets a purchase
 * with BillingClient.setTestPurchase.
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final String productId;
    private final String purchaseToken;
    boolean acknowledged;

    /** A completed (PURCHASED) purchase of one product, not yet acknowledged. */
    public Purchase(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public int getPurchaseState() {
        return 1;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
