/*
 * Runs visibility work for a BannerAdHost from a view's queue: action 0 shows the banner and
 * resumes its AdView, and any other value only calls updateVisibility.
 */
package app.ads;

import com.google.android.gms.ads.BaseAdView;

public final class BannerResumeRunnable implements Runnable {

    public final int action;
    public final BannerAdHost host;

    /**
     * setBannerEnabled posts action 0; BannerAdListener posts 1 and 2.
     */
    public BannerResumeRunnable(BannerAdHost banner, int action) {
        this.action = action;
        this.host = banner;
    }

    @Override
    public final void run() {
        int kind = this.action;
        BannerAdHost banner = this.host;
        switch (kind) {
            case 0:
                banner.updateVisibility();
                BaseAdView baseAdView = banner.adView;
                if (baseAdView != null) {
                    baseAdView.resume();
                }
                return;
            case 1:
                banner.updateVisibility();
                return;
            default:
                banner.updateVisibility();
                return;
        }
    }
}
