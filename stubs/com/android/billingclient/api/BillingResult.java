/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing 7), which no registry here
 * serves. Only the members the app calls; it answers "not purchased" unless a test sets a purchase
 * with BillingClient.setTestPurchase.
 */
package com.android.billingclient.api;

public final class BillingResult {
    static final BillingResult OK = new BillingResult(0, "");

    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
