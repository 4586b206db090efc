/*
 * Finishes Mobile Ads initialization for MobileAdsManager. Under the manager's lock it marks the
 * SDK initialized, empties the queue of waiting callbacks and runs each one, then logs the app id
 * and banner unit read from resources. MobileAdsManager.initialize queues actions under this same
 * lock, so no action can be added between setting the flag and draining the queue.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.galnobex.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class MobileAdsInitListener implements OnInitializationCompleteListener {

    public final MobileAdsManager manager;
    public final Context context;

    public MobileAdsInitListener(MobileAdsManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        MobileAdsManager owner = this.manager;
        Context context = this.context;
        synchronized (owner) {
            MobileAdsManager.initialized = true;
            ArrayList callbacks = MobileAdsManager.pendingCallbacks;
            // Run a copy so the queue can be cleared first.
            List safe = CollectionsKt.toList(callbacks);
            callbacks.clear();
            Iterator iterator = safe.iterator();
            while (iterator.hasNext()) {
                ((Function0) iterator.next()).invoke();
            }
        }
        String appId = context.getString(R.string.admob_app_id);
        String unit = context.getString(R.string.admob_banner_unit_id);
        Intrinsics.checkNotNull(unit);
        Log.i("MobileAds", "SDK ready | appId=" + appId + " | bannerUnit=" + unit + " | testMode=" + false);
    }
}
