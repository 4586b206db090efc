package com.galnobex;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.work.Configuration;

import app.billing.BillingManager;
import launcher.Coroutines;
import app.finance.ActivityCounter;
import app.finance.AppForegroundMonitor;
import app.finance.CoroutineScopes;
import app.ui.AppStartupKt;

/**
 * The application: holds the one BillingManager, creates the reminder notification channel,
 * counts started activities, re-arms the reminders and connects billing at start.
 */
public final class GalnoBexApp extends Application implements Configuration.Provider {
    public static BillingManager billingManager;

    public static BillingManager getBillingManager() {
        return billingManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("galnobex_alarm", getString(R.string.channel_alarm_name), NotificationManager.IMPORTANCE_HIGH);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        registerActivityLifecycleCallbacks(ActivityCounter.INSTANCE);
        // Reminders are armed again whenever the app starts and when it goes to the background.
        registerActivityLifecycleCallbacks(AppForegroundMonitor.INSTANCE);
        Coroutines.launch(CoroutineScopes.scope, null, (scope, continuation) -> AppStartupKt.appStartup(this, continuation), 3);
        billingManager = new BillingManager(this);
        billingManager.connect();
    }

    /**
     * WorkManager starts on first use with its default configuration (the reminder workers): the
     * library's start-up provider is not in this manifest.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    /** After the app's data was cleared: billing reconnects and asks the store for the purchase again. */
    public final void reload() {
        billingManager.connect();
    }
}
