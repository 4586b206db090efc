package listeners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

import app.billing.BillingManager;
import kotlin.jvm.functions.Function0;

/**
 * Ends BillingManager's product query: the VIP product's details are kept, and the waiting action
 * (e.g. the purchase flow) runs only when they were found, so it cannot loop on a missing product.
 */
public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public final BillingManager manager;
    public final int kind;
    public final Function0 action;

    public ProductDetailsListener(BillingManager manager, int kind, Function0 action) {
        this.manager = manager;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        this.manager.productQueryInFlight.set(false);
        if (billingResult.getResponseCode() != 0 || list == null || list.isEmpty()) {
            return;
        }
        this.manager.productDetails = list.get(0);
        if (this.action != null) {
            this.action.invoke();
        }
    }
}
