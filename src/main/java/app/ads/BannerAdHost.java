/*
 * Keeps one banner AdView per screen inside a container frame and drives it through the screen
 * lifecycle. setBannerEnabled, onResume and onVisible decide whether to show, resume, tear down or
 * load. loadAd starts a load that waits for the container's width and then for MobileAdsManager.
 * The fields shouldShow, loading, adView and pendingRunnable are shared with BannerRunnable,
 * BannerResumeRunnable and BannerAdListener, which post work on the container and write these
 * fields back. When canShowAds fails, onResume, setBannerEnabled and a committed loadAd cancel any
 * retry, destroy the view and hide the container.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdView;

import app.state.SmsDialogAction;
import app.util.AppHelper;

import parsing.SmsUtils;

/**
 * Hosts an adaptive banner in a container; ads are only loaded after the privacy notice was
 * accepted and the ads SDK is ready. Log tags are specific to each screen.
 */
public final class BannerAdHost {
    /**
     * Context for the privacy preferences and the ad policy check, and the activity handed to
     * MobileAdsManager.initialize.
     */
    public final Activity activity;
    /**
     * Per-screen log tag: for screen tag "home" it is "BannerAdHost@home".
     */
    public final String logTag;

    /**
     * Frame the AdView is added to; while it is null, updateVisibility, setBannerEnabled and
     * loadAd return early and destroyAdView empties nothing.
     */
    public FrameLayout container;
    /**
     * Whether the screen wants a banner; false makes loadAd, onResume and onVisible return at once
     * and stops BannerAdListener from scheduling failure retries.
     */
    public boolean shouldShow;
    /**
     * True from the moment loadAd commits to a load until the listener reports a result or the
     * load is abandoned; while true, loadAd(false) and onVisible start no second load.
     */
    public boolean loading;
    /**
     * Failure retry posted on the container by BannerAdListener, kept so cancelPendingRetry can
     * remove it from the queue.
     */
    public BannerRunnable pendingRunnable;
    /**
     * Set by BannerRunnable before its request starts; updateVisibility shows the container only
     * while this is non-null.
     */
    public AdView adView;

    public BannerAdHost(@NonNull Activity activity, @NonNull String screenTag) {
        this.activity = activity;
        this.logTag = "BannerAdHost@".concat(screenTag);
    }

    /**
     * Shows the container and AdView only when the banner is wanted and a view exists, and asks
     * both to lay out again; in every other case the container is hidden.
     */
    public final void updateVisibility() {
        final FrameLayout frameLayout = this.container;
        if (frameLayout == null) {
            return;
        }
        if (shouldShow && adView != null) {
            frameLayout.setVisibility(View.VISIBLE);
            AdView currentAdView = adView;
            if (currentAdView != null) {
                currentAdView.setVisibility(View.VISIBLE);
            }
            frameLayout.requestLayout();
            AdView adViewToLayOut = adView;
            if (adViewToLayOut != null) {
                adViewToLayOut.requestLayout();
            }
        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Ads are allowed only when all three hold: the "accepted" privacy preference is true,
     * AppHelper.getSmsBillingManager().verified is false, and SmsUtils.blocksAds returns false for
     * this activity. A preference that was never written counts as not accepted.
     */
    public final boolean canShowAds() {
        Context context = activity;
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("galnobex_privacy", Context.MODE_PRIVATE);
        boolean accepted = sharedPreferences.getBoolean("accepted", false);
        if (accepted) {
            Activity hostActivity = activity;
            if (!AppHelper.getSmsBillingManager().verified) {
                if (!SmsUtils.blocksAds(hostActivity)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes a scheduled retry from the container's queue; the stored reference is cleared even
     * when no container is set.
     */
    public final void cancelPendingRetry() {
        BannerRunnable bannerRunnable = pendingRunnable;
        if (bannerRunnable != null) {
            View view = container;
            if (view != null) {
                view.removeCallbacks(bannerRunnable);
            }
        }
        pendingRunnable = null;
    }

    /**
     * Second stage of a load. It rechecks that the banner is still wanted and allowed, then passes
     * MobileAdsManager an SmsDialogAction built from this host, the value 4 and the layout. The
     * manager runs that action at once if the SDK is ready, or queues it until initialization
     * completes.
     */
    public final void loadAdAfterSdkInit(final FrameLayout layout) {
        if (shouldShow && canShowAds()) {
            MobileAdsManager mobileAdsManager = MobileAdsManager.instance;
            final SmsDialogAction action = new SmsDialogAction(this, 4, layout);
            Activity hostActivity = activity;
            mobileAdsManager.initialize(hostActivity, action);
        } else {
            // The banner was disabled or ads disallowed while this load waited: no load runs, so
            // a later loadAd may start one.
            loading = false;
        }
    }

    /**
     * On screen resume, this does nothing if no banner is wanted and tears everything down if ads
     * became disallowed. With no view it starts a load; otherwise it shows and resumes the
     * existing view.
     */
    public final void onResume() {
        if (!shouldShow) {
            return;
        }
        if (!canShowAds()) {
            cancelPendingRetry();
            destroyAdView();
            FrameLayout frameLayout = container;
            if (frameLayout != null) {
                frameLayout.setVisibility(View.GONE);
                return;
            }
            return;
        }
        if (adView == null) {
            loadAd(false);
            return;
        }
        updateVisibility();
        AdView currentAdView = adView;
        if (currentAdView != null) {
            currentAdView.resume();
        }
    }

    /**
     * Unlike onResume, a disallowed state only returns here without tearing down. An existing view
     * is resumed and shown, and a missing one is loaded unless a load is already running.
     */
    public final void onVisible() {
        if (!shouldShow || !canShowAds()) {
            return;
        }
        AdView currentAdView = this.adView;
        if (currentAdView != null) {
            currentAdView.resume();
            updateVisibility();
            return;
        }
        if (!this.loading) {
            loadAd(false);
        }
    }

    /**
     * Stores the setting first so posted runnables and later calls see it, and acts further only
     * if a container exists. Disabling posts a BannerRunnable that hides the container and pauses
     * the view without destroying it. Enabling with a view resumes it directly if the container is
     * visible, or else posts a runnable that shows and resumes it. Enabling without a view hides
     * the container and loads.
     */
    public final void setBannerEnabled(final boolean enabled) {
        this.shouldShow = enabled;
        final FrameLayout frameLayout = container;
        if (frameLayout == null) {
            return;
        }
        if (!canShowAds()) {
            cancelPendingRetry();
            destroyAdView();
            frameLayout.setVisibility(View.GONE);
            return;
        }
        if (!enabled) {
            frameLayout.post(new BannerRunnable(frameLayout, this));
            return;
        }
        if (adView != null) {
            if (frameLayout.getVisibility() == View.VISIBLE) {
                AdView currentAdView = adView;
                if (currentAdView != null) {
                    currentAdView.resume();
                    return;
                }
                return;
            }
            frameLayout.post(new BannerResumeRunnable(this, 0));
            return;
        }
        frameLayout.setVisibility(View.GONE);
        loadAd(false);
    }

    /**
     * Starts a fresh load when force is true or no load is running; without force, an existing
     * view is only shown again. The host's monitor keeps two concurrent callers from both passing
     * the loading check.
     */
    public final void loadAd(final boolean force) {
        synchronized (this) {
            if (!shouldShow) {
                return;
            }
            final FrameLayout frameLayout = container;
            if (frameLayout == null) {
                return;
            }
            if (!loading || force) {
                if (!force && adView != null) {
                    updateVisibility();
                } else if (!canShowAds()) {
                    cancelPendingRetry();
                    destroyAdView();
                    frameLayout.setVisibility(View.GONE);
                } else {
                    cancelPendingRetry();
                    destroyAdView();
                    // Set after destroyAdView, which clears loading, so the flag stays true for
                    // the load being started.
                    loading = true;
                    // The container stays hidden until BannerAdListener posts updateVisibility
                    // after a successful load.
                    frameLayout.setVisibility(View.GONE);

                    // The adaptive size needs the container width, so wait for layout if it is not known yet.
                    if (frameLayout.getWidth() > 0) {
                        loadAdAfterSdkInit(frameLayout);
                    } else {
                        // Action 0 calls loadAdAfterSdkInit from the container's queue, giving
                        // layout a chance to set a width; if the width is still 0, the builder
                        // falls back to the screen width.
                        frameLayout.post(new BannerRunnable(this, frameLayout, 0));
                    }
                }
            }
        }
    }

    /**
     * Clears loading, detaches the AdView from any parent, destroys it, drops the reference and
     * empties the container. With no view it still clears loading and empties the container.
     */
    public final void destroyAdView() {
        loading = false;
        AdView currentAdView = adView;
        if (currentAdView != null) {
            ViewParent parent = currentAdView.getParent();
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                viewGroup.removeView(currentAdView);
            }
            currentAdView.destroy();
        }
        adView = null;
        FrameLayout frameLayout = container;
        if (frameLayout != null) {
            frameLayout.removeAllViews();
        }
    }
}
