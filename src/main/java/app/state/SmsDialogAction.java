package app.state;

import android.app.Activity;
import android.widget.FrameLayout;

import app.ads.BannerAdHost;
import app.ads.BannerRunnable;
import app.billing.BillingManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred actions, by kind. 4: build and load the banner in the container (the ads SDK is
 * ready). 5: start the VIP purchase flow once the product details are known.
 */
public final class SmsDialogAction implements Function0<Unit> {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public SmsDialogAction(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 4:
                FrameLayout layout = (FrameLayout) this.arg;
                layout.post(new BannerRunnable((BannerAdHost) this.owner, layout, 3));
                break;
            case 5:
                ((BillingManager) this.owner).launchPurchaseFlow((Activity) this.arg);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
