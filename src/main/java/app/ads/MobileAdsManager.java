package app.ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Initializes the Mobile Ads SDK and runs queued callbacks once it is ready.
 */
public final class MobileAdsManager {

    /**
     * Volatile so the lock-free check in initialize sees completion set by the listener.
     */
    public static volatile boolean initialized;

    public static final MobileAdsManager instance = new MobileAdsManager();

    /**
     * Guarded by the instance's lock and drained by MobileAdsInitListener.
     */
    public static final ArrayList pendingCallbacks = new ArrayList();

    public final void initialize(Context context, Function0 action) {
        Context applicationContext = context.getApplicationContext();
        // Once ready, the action runs at once on the caller's thread; before that it is queued. A
        // null action is allowed and only triggers initialization.
        if (initialized) {
            if (action != null) {
                action.invoke();
                return;
            }
            return;
        }
        synchronized (this) {
            // Initialization may have completed since the check above; its listener has then
            // drained the queue already, so the action runs now.
            if (initialized) {
                if (action != null) {
                    action.invoke();
                }
                return;
            }
            if (action != null) {
                pendingCallbacks.add(action);
            }
            if (!initialized) {
                Intrinsics.checkNotNull(applicationContext);
                MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
                MobileAds.initialize(applicationContext, new MobileAdsInitListener(this, applicationContext));
            }
        }
    }
}
