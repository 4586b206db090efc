/*
 * Receives the result of one banner request and writes it back to the host. On success it clears
 * loading and schedules visibility updates. On failure it tears the view down and, while the
 * banner is still wanted, schedules one forced reload through BannerRunnable action 2.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    public final BannerAdHost host;
    public final String unitId;
    public final FrameLayout container;

    public BannerAdListener(BannerAdHost host, String unitId, FrameLayout container) {
        this.host = host;
        this.unitId = unitId;
        this.container = container;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        BannerAdHost host = this.host;
        host.loading = false;
        String message = "Banner failed: code=" + loadAdError.getCode() + " domain=" + loadAdError.getDomain() + " " + loadAdError.getMessage();
        Log.e(host.logTag, message);
        host.destroyAdView();
        FrameLayout container = this.container;
        container.setVisibility(View.GONE);
        if (host.shouldShow) {
            int code = loadAdError.getCode();
            // Drops any earlier retry so only this one stays pending.
            host.cancelPendingRetry();
            // A no-fill error is retried sooner than other failures.
            long delay = code != AdRequest.ERROR_CODE_NO_FILL ? 30000L : 10000L;
            BannerRunnable bannerRunnable = new BannerRunnable(host, container, 2);
            container.postDelayed(bannerRunnable, delay);
            host.pendingRunnable = bannerRunnable;
        }
    }

    @Override
    public final void onAdLoaded() {
        BannerAdHost host = this.host;
        StringBuilder sb = new StringBuilder("Banner loaded (unit=");
        sb.append(unitId);
        sb.append(")");
        Log.i(host.logTag, sb.toString());
        host.loading = false;
        // Success also cancels a retry still queued from an earlier failure.
        host.cancelPendingRetry();
        // updateVisibility runs on the container's next queue pass and once more 500 ms later;
        // each run shows the container only if the banner is still wanted and a view exists.
        BannerResumeRunnable bannerResumeRunnable = new BannerResumeRunnable(host, 1);
        View view = this.container;
        view.post(bannerResumeRunnable);
        view.postDelayed(new BannerResumeRunnable(host, 2), 500L);
    }
}
