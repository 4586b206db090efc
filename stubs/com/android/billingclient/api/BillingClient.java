/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing 7), which no registry here
 * serves. Only the members the app calls; it answers "not purchased" unless a test sets a purchase
 * with BillingClient.setTestPurchase.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BillingClient {
    private static volatile Purchase testPurchase;

    /** Test hook: the purchase the store reports from now on (null: none). */
    public static void setTestPurchase(Purchase purchase) {
        testPurchase = purchase;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener);

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new Client(listener);
        }
    }

    private static final class Client extends BillingClient {
        private final PurchasesUpdatedListener listener;
        private boolean ready;

        Client(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        private static List<Purchase> purchases() {
            Purchase purchase = testPurchase;
            return purchase == null ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(purchase));
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void startConnection(BillingClientStateListener stateListener) {
            // Connects at once and answers synchronously on the caller's thread, unlike Play
            // Billing, which calls back asynchronously after binding to the Play service.
            ready = true;
            stateListener.onBillingSetupFinished(BillingResult.OK);
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
            Purchase purchase = testPurchase;
            if (purchase != null && purchase.getPurchaseToken().equals(params.purchaseToken)) {
                purchase.acknowledged = true;
            }
            ackListener.onAcknowledgePurchaseResponse(BillingResult.OK);
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
            // Always answers OK with an empty list, whatever products were asked for, unlike Play
            // Billing, which returns the details it finds.
            detailsListener.onProductDetailsResponse(BillingResult.OK, new ArrayList<>());
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            // Shows no purchase screen: with no test purchase it returns code 3 (billing
            // unavailable); otherwise it reports that purchase to the listener before returning.
            if (testPurchase == null) {
                return new BillingResult(3, "Billing unavailable");
            }
            if (listener != null) {
                listener.onPurchasesUpdated(BillingResult.OK, purchases());
            }
            return BillingResult.OK;
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
            purchasesListener.onQueryPurchasesResponse(BillingResult.OK, purchases());
        }

        @Override
        public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener historyListener) {
            List<PurchaseHistoryRecord> records = new ArrayList<>();
            Purchase purchase = testPurchase;
            if (purchase != null) {
                records.add(new PurchaseHistoryRecord(purchase.getProducts(), purchase.getPurchaseToken()));
            }
            historyListener.onPurchaseHistoryResponse(BillingResult.OK, records);
        }
    }
}
