/*
 * Handles the asynchronous answers to BillingManager's purchase queries. An active purchase of the
 * VIP product goes to handlePurchase. If none is active, it queries purchase history with a new
 * listener of this same class. The history answer then either verifies with the matching record's
 * token or clears verification.
 */
package app.billing;

import checks.Checks;
import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.galnobex.R;

import java.util.Iterator;
import java.util.List;

public final class PurchaseQueryListener implements PurchasesResponseListener, PurchaseHistoryResponseListener {
    public final BillingManager manager;

    public PurchaseQueryListener(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        Object obj;
        Checks.parameterNotNull("result", billingResult);
        Checks.parameterNotNull("purchases", list);
        // A failed active-purchase query changes nothing: verification stays as it was and no
        // history query starts.
        if (billingResult.getResponseCode() == 0) {
            Iterator<Purchase> it = list.iterator();
            // Takes the first purchase whose product list contains the VIP id, reading the id from
            // resources again on each step; obj ends as null when none matches.
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                Purchase candidate = (Purchase) obj;
                Intrinsics.checkNotNull(candidate);
                String string = this.manager.context.getString(R.string.product_sms_vip);
                Checks.expressionNotNull("getString(...)", string);
                if (candidate.getProducts().contains(string)) {
                    break;
                }
            }
            Purchase purchase = (Purchase) obj;
            if (purchase != null) {
                // A matching purchase that is pending rather than purchased is passed on as well;
                // there it neither sets nor clears the flag, and history is not consulted.
                this.manager.handlePurchase(purchase);
                return;
            }
            // No active purchase: fall back to the purchase history.
            QueryPurchaseHistoryParams build = QueryPurchaseHistoryParams.newBuilder().setProductType("inapp").build();
            PurchaseQueryListener purchaseQueryListener = new PurchaseQueryListener(this.manager);
            this.manager.billingClient.queryPurchaseHistoryAsync(build, purchaseQueryListener);
        }
    }

    @Override // com.android.billingclient.api.PurchaseHistoryResponseListener
    public final void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
        Object obj;
        Checks.parameterNotNull("result", billingResult);
        // Unlike a failed active query, a failed history query clears verification.
        if (billingResult.getResponseCode() != 0) {
            this.manager.setVerified(null, false);
            return;
        }
        // A null list is treated like a list with no matching record and falls through to
        // clearing.
        if (list != null) {
            Iterator<PurchaseHistoryRecord> it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    obj = it.next();
                    PurchaseHistoryRecord purchaseHistoryRecord = (PurchaseHistoryRecord) obj;
                    Intrinsics.checkNotNull(purchaseHistoryRecord);
                    String string = this.manager.context.getString(R.string.product_sms_vip);
                    Checks.expressionNotNull("getString(...)", string);
                    if (purchaseHistoryRecord.getProducts().contains(string)) {
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            PurchaseHistoryRecord purchaseHistoryRecord2 = (PurchaseHistoryRecord) obj;
            if (purchaseHistoryRecord2 != null) {
                // The history record's token is hashed and stored, so a past purchase verifies
                // even when it is not among the active purchases.
                this.manager.setVerified(purchaseHistoryRecord2.getPurchaseToken(), true);
                return;
            }
        }
        this.manager.setVerified(null, false);
    }
}
