package com.galnobex;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import app.billing.BillingManager;
import app.finance.ActivityCounter;

/**
 * The application: holds the one BillingManager, creates the reminder notification channel,
 * counts started activities and connects billing at start.
 */
public final class GalnoBexApp extends Application {
    public static BillingManager billingManager;

    public static BillingManager getBillingManager() {
        return billingManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("galnobex_alarm", getString(R.string.channel_alarm_name), NotificationManager.IMPORTANCE_HIGH);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        registerActivityLifecycleCallbacks(ActivityCounter.INSTANCE);
        billingManager = new BillingManager(this);
        billingManager.connect();
    }

    /** After the app's data was cleared: billing reconnects and asks the store for the purchase again. */
    public final void reload() {
        billingManager.connect();
    }
}
