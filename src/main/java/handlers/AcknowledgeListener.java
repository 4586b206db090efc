package handlers;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

/** The acknowledge answer is not needed: the purchase is recorded before it comes. */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final int kind;

    public AcknowledgeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    }
}
