package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAdHostTest {
    @Test
    public void nonVipBannerGetsNoFillAndWaitsToRetry() {
        BannerAdHost host = newHost();

        host.setBannerEnabled(true);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(MobileAdsManager.initialized);
        assertNull(host.adView);
        assertEquals(View.GONE, host.container.getVisibility());
        assertNotNull(host.pendingRunnable);
    }

    @Test
    public void bannerDisabledBeforeItsDeferredLoadLoadsWhenEnabledAgain() {
        BannerAdHost host = newHost();

        // The container is not laid out yet, so the load waits for layout; the banner is turned
        // off before it runs.
        host.setBannerEnabled(true);
        host.setBannerEnabled(false);
        shadowOf(Looper.getMainLooper()).idle();
        host.setBannerEnabled(true);
        shadowOf(Looper.getMainLooper()).idle();

        // The new load ran and got no fill, so a retry waits.
        assertNotNull(host.pendingRunnable);
    }

    /** A banner host on a fresh activity's container (not laid out yet), privacy accepted. */
    private static BannerAdHost newHost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getSharedPreferences("galnobex_privacy", 0).edit().putBoolean("accepted", true).commit();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        BannerAdHost host = new BannerAdHost(activity, "test");
        host.container = container;
        return host;
    }
}
