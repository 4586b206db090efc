/*
 * Drives a one-time in-app purchase of the product named by R.string.product_sms_vip through the
 * Play Billing client and stores whether it is owned. connect() either starts the client
 * connection, with BillingSetupListener resuming work once setup succeeds, or queries product
 * details and purchases directly. Query results flow through PurchaseQueryListener into
 * handlePurchase or setVerified. The verified flag, the cached ProductDetails and a pending
 * Activity are shared with those listeners, and registered BillingCallback listeners hear about
 * errors and verification changes. A purchase needs a ready client and loaded productDetails, so
 * launchPurchaseFlow connects or queries first when either is missing.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.galnobex.R;

import app.state.SmsDialogAction;

import checks.Checks;
import kotlin.collections.CollectionsKt;

import codec.Codec;

import kotlin.jvm.functions.Function0;

import handlers.AcknowledgeListener;


import java.security.MessageDigest;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import listeners.ProductDetailsListener;

import parsing.SmsUtils;

import text.Charsets;
import kotlin.text.StringsKt;

public final class BillingManager implements PurchasesUpdatedListener {
    public static final Object lock = new Object();

    public static volatile BillingManager instance;
    public final Context context;
    /**
     * In-memory copy of the stored verification; setVerified writes it before touching
     * preferences, so readers see the new value before the disk write completes.
     */
    public volatile boolean verified;
    public final BillingClient billingClient;
    /**
     * Holds BillingCallback instances; the copy-on-write list lets the notify loops iterate while
     * listeners are added or removed, without ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    /**
     * queryProductDetails sets this with compareAndSet, so while it is true a second call starts
     * no new request.
     */
    public final AtomicBoolean productQueryInFlight = new AtomicBoolean(false);
    /**
     * Starts null; launchPurchaseFlow treats null as not yet loaded and queries details before it
     * launches anything.
     */
    public ProductDetails productDetails = null;
    /**
     * Activity whose purchase was requested while the client was disconnected;
     * BillingSetupListener takes it and clears it after a successful setup.
     */
    public Activity pendingActivity = null;

    public BillingManager(Context context) {
        this.context = context;
        // The client reports purchase results back to this object's onPurchasesUpdated, and
        // pending one-time purchases are enabled so a purchase can complete later.
        BillingClient client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        Checks.expressionNotNull("build(...)", client);
        this.billingClient = client;
    }

    /**
     * Ignores purchases that do not include the VIP product id. Only state 1 (purchased) verifies;
     * a pending or other state leaves the current flag and preferences untouched.
     */
    public final void handlePurchase(Purchase purchase) {
        String string = this.context.getString(R.string.product_sms_vip);
        Checks.expressionNotNull("getString(...)", string);
        if (!purchase.getProducts().contains(string)) {
            return;
        }
        if (purchase.getPurchaseState() == 1) {
            // Unacknowledged purchases are acknowledged here; the result goes to an
            // AcknowledgeListener and does not delay the verification below.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams build = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                Checks.expressionNotNull("build(...)", build);
                this.billingClient.acknowledgePurchase(build, new AcknowledgeListener(15));
            }
            // Verification is set right after acknowledgement is requested, without waiting for
            // its outcome.
            setVerified(purchase.getPurchaseToken(), true);
        }
    }

    /**
     * Delivers the message to each registered callback in list order; with no listeners the
     * message is dropped.
     */
    public final void notifyError(String message) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((BillingCallback) it.next()).onBillingError(message);
        }
    }

    /**
     * Requests details for the single VIP in-app product. Does nothing when the client is not
     * ready, and in that case does not run action either. When another request is already in
     * flight, action runs at once instead of waiting for that result; otherwise action goes to a
     * ProductDetailsListener together with this manager.
     */
    public final void queryProductDetails(Function0 action) {
        if (!this.billingClient.isReady()) {
            return;
        }
        if (!this.productQueryInFlight.compareAndSet(false, true)) {
            if (action != null) {
                action.invoke();
                return;
            }
            return;
        }
        String productId = this.context.getString(R.string.product_sms_vip);
        Checks.expressionNotNull("getString(...)", productId);
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(CollectionsKt.listOf(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType("inapp").build())).build();
        Checks.expressionNotNull("build(...)", params);
        this.billingClient.queryProductDetailsAsync(params, new ProductDetailsListener(this, 3, action));
    }

    /**
     * Updates memory, then preferences, then listeners, in that order, so a listener that reads
     * the flag or the preferences sees the new state. Passing false removes all three stored keys.
     * Passing true with a null or blank token records the flag and the time but keeps any earlier
     * hash.
     */
    public final void setVerified(String token, boolean verified) {
        try {
            this.verified = verified;
            Context context = this.context;
            Checks.parameterNotNull("context", context);
            SharedPreferences.Editor edit = SmsUtils.getPreferences(context).edit();
            if (verified) {
                // The timestamp is the wall-clock time in milliseconds at which verification was
                // recorded.
                edit.putBoolean("purchase_verified", true).putLong("purchase_verified_at_ms", System.currentTimeMillis());
                if (token != null && !StringsKt.isBlank(token)) {
                    // Only a salted hash of the purchase token is stored.
                    String saltedToken = "example_vip_v2|" + token;
                    // SHA-256 always yields 32 bytes, which Codec.joinBytes renders as one string
                    // through ByteFormatter.transform.
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                    byte[] bytes = saltedToken.getBytes(Charsets.DEFAULT);
                    Checks.expressionNotNull("getBytes(...)", bytes);
                    byte[] digest = messageDigest.digest(bytes);
                    Checks.expressionNotNull("digest(...)", digest);
                    edit.putString("purchase_token_hash", Codec.joinBytes(digest, ByteFormatter.transform));
                }
            } else {
                edit.remove("purchase_verified").remove("purchase_verified_at_ms").remove("purchase_token_hash");
            }
            // apply() writes asynchronously, so listeners can be notified before the data is on
            // disk.
            edit.apply();
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((BillingCallback) it.next()).onVerificationChanged(verified);
            }
        } catch (Throwable throwable) {
            // Checked exceptions such as NoSuchAlgorithmException from MessageDigest leave through
            // rethrow, so this method needs no throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * When already connected, refreshes product details (with no follow-up action) and purchases;
     * otherwise starts a connection whose listener does the same on success.
     */
    public final void connect() {
        if (this.billingClient.isReady()) {
            queryProductDetails(null);
            queryPurchases();
        } else {
            this.billingClient.startConnection(new BillingSetupListener(this));
        }
    }

    /**
     * Returns false both when details are not loaded yet and when the loaded product has no
     * one-time offer.
     */
    public final boolean hasOneTimeOffer() {
        ProductDetails productDetails = this.productDetails;
        ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
        if (productDetails != null) {
            oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
        } else {
            oneTimePurchaseOfferDetails = null;
        }
        return oneTimePurchaseOfferDetails != null;
    }

    public final void launchPurchaseFlow(Activity activity) {
        Checks.parameterNotNull("activity", activity);
        // Not connected: remembers the activity for BillingSetupListener to resume, starts
        // connecting, and tells listeners through the error callback that billing is connecting.
        if (!this.billingClient.isReady()) {
            this.pendingActivity = activity;
            connect();
            notifyError(this.context.getString(R.string.sms_vip_billing_connecting));
            return;
        }
        ProductDetails productDetails = this.productDetails;
        if (productDetails == null) {
            // Details missing: starts a details query with a SmsDialogAction built from this
            // manager and the activity as its follow-up; no flow is launched in this call.
            queryProductDetails(new SmsDialogAction(this, 5, activity));
            return;
        }
        ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
        if (oneTimePurchaseOfferDetails == null) {
            notifyError(this.context.getString(R.string.sms_vip_product_unavailable));
            return;
        }
        // The string from zzb is set as the offer token only when it is non-null and not blank;
        // otherwise the flow uses the product details alone.
        String offerToken = oneTimePurchaseOfferDetails.zzb();
        BillingFlowParams.ProductDetailsParams.Builder productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails);
        Checks.expressionNotNull("setProductDetails(...)", productDetailsParams);
        if (offerToken != null && !StringsKt.isBlank(offerToken)) {
            productDetailsParams.setOfferToken(offerToken);
        }
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(CollectionsKt.listOf(productDetailsParams.build())).build();
        Checks.expressionNotNull("build(...)", flowParams);
        BillingResult launchResult = this.billingClient.launchBillingFlow(activity, flowParams);
        Checks.expressionNotNull("launchBillingFlow(...)", launchResult);
        int responseCode = launchResult.getResponseCode();
        // Response 0 (OK) needs nothing more. Response 7 (item already owned) re-queries purchases
        // so that existing ownership gets verified. Any other code reports the debug message, or a
        // fallback string when that is null. Example: launching for a product the user already
        // owns returns 7, queryPurchases finds the purchase, and handlePurchase marks it verified.
        if (responseCode != 0) {
            if (responseCode != 7) {
                String debugMessage = launchResult.getDebugMessage();
                if (debugMessage == null) {
                    debugMessage = this.context.getString(R.string.sms_vip_billing_error);
                }
                notifyError(debugMessage);
                return;
            }
            queryPurchases();
        }
    }

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Checks.parameterNotNull("result", billingResult);
        int responseCode = billingResult.getResponseCode();
        if (responseCode != 0) {
            if (responseCode != 1) {
                if (responseCode != 7) {
                    notifyError(billingResult.getDebugMessage());
                } else {
                    queryPurchases();
                }
            }
        } else {
            if (list != null) {
                Iterator<Purchase> it = list.iterator();
                while (it.hasNext()) {
                    handlePurchase(it.next());
                }
            }
            // The follow-up query also runs when the list is null, so ownership is checked against
            // the client's current purchases either way.
            queryPurchases();
        }
    }

    /**
     * Skipped without notice when the client is not ready; results go to PurchaseQueryListener,
     * which may fall back to purchase history.
     */
    public final void queryPurchases() {
        if (!this.billingClient.isReady()) {
            return;
        }
        QueryPurchasesParams build = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
        this.billingClient.queryPurchasesAsync(build, new PurchaseQueryListener(this));
    }

    public final void removeListener(BillingCallback billingCallback) {
        Checks.parameterNotNull("listener", billingCallback);
        // Removing a listener that was never added leaves the list unchanged.
        this.listeners.remove(billingCallback);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
