/*
 * Runs banner steps posted to the container's queue, chosen by action. Action 0 continues a
 * waiting load, 1 hides the container and pauses the view, and 2 is a failure retry that forces a
 * new load. Any other value builds the AdView and requests an ad. Action 2 and the builder first
 * recheck that the banner is still wanted, still allowed and still hosted in this same container,
 * so work queued for an older state is dropped.
 */
package app.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.galnobex.R;

import kotlin.jvm.internal.Intrinsics;

public final class BannerRunnable implements Runnable {

    public final int action;
    public final BannerAdHost host;
    public final FrameLayout container;

    public BannerRunnable(BannerAdHost host, FrameLayout container, int action) {
        this.action = action;
        this.host = host;
        this.container = container;
    }


    /**
     * This two-argument form always means action 1, which setBannerEnabled(false) uses.
     */
    public BannerRunnable(FrameLayout container, BannerAdHost host) {
        this.action = 1;
        this.container = container;
        this.host = host;
    }

    @Override
    public final void run() {
        int kind = this.action;
        FrameLayout frameLayout = this.container;
        BannerAdHost bannerHost = this.host;
        switch (kind) {
            case 0:
                bannerHost.loadAdAfterSdkInit(frameLayout);
                return;
            case 1:
                frameLayout.setVisibility(View.GONE);
                BaseAdView adView = bannerHost.adView;
                if (adView != null) {
                    adView.pause();
                    return;
                }
                return;
            case 2:
                if (bannerHost.shouldShow && bannerHost.canShowAds() && bannerHost.container == frameLayout) {
                    bannerHost.loadAd(true);
                    return;
                }
                return;
            default:
                if (bannerHost.shouldShow && bannerHost.canShowAds() && bannerHost.container == frameLayout) {
                    // A width of 0 or less means the container has not been laid out yet, so the
                    // screen width is used.
                    Integer width = frameLayout.getWidth();
                    if (width.intValue() <= 0) {
                        width = null;
                    }
                    Context activity = bannerHost.activity;
                    // Container width (or screen width before layout) in dp, at least 320.
                    int widthPx = width != null ? width.intValue() : activity.getResources().getDisplayMetrics().widthPixels;
                    int widthDp = (int) (widthPx / activity.getResources().getDisplayMetrics().density);
                    // Example: a 1080-px container at density 2.75 gives 392 dp; 720 px at density
                    // 2.5 gives 288, which is raised to 320.
                    if (widthDp < 320) {
                        widthDp = 320;
                    }
                    String unitId = activity.getString(R.string.admob_banner_unit_id);
                    Intrinsics.checkNotNull(unitId);
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp);
                    AdView bannerView = new AdView(activity);
                    bannerView.setAdUnitId(unitId);
                    bannerView.setAdSize(adSize);
                    bannerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
                    // The listener gets this same container, so its retry and visibility posts
                    // target this frame.
                    bannerView.setAdListener(new BannerAdListener(bannerHost, unitId, frameLayout));
                    // Any earlier child is removed so the container holds only this banner.
                    frameLayout.removeAllViews();
                    frameLayout.addView(bannerView);
                    // Stored before the request so the updateVisibility posted on success finds a
                    // view to show.
                    bannerHost.adView = bannerView;
                    bannerView.loadAd(new AdRequest.Builder().build());
                    return;
                }
                // As in loadAdAfterSdkInit: the load that set loading does not run.
                bannerHost.loading = false;
                return;
        }
    }
}
