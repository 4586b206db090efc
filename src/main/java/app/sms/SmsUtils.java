package app.sms;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * SMS-feature helpers. This part: the VIP purchase preferences, where BillingManager records a
 * verified purchase ("purchase_verified").
 */
public final class SmsUtils {
    private SmsUtils() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("galnobex_vip", 0);
    }

    /** A verified VIP purchase is recorded: no ads for this user. */
    public static boolean blocksAds(Activity activity) {
        return getPreferences(activity).getBoolean("purchase_verified", false);
    }
}
