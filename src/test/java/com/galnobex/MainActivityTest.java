/*
 * Starts MainActivity with privacy consent already stored and a test WorkManager, then checks the
 * tab bar, the permission dialog and the non-VIP state. start() idles the main looper after setup
 * so work posted during start-up has run before any assertion. The permission case grants
 * notifications and the battery exemption but denies exact alarms, then compares the dialog's rows
 * with the missing permissions. The non-VIP case reads the app-wide billing manager and the task
 * fragment's banner helper.
 */
package com.galnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.testing.WorkManagerTestInitHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.finance.ReminderNotifier;
import app.tasks.ProfileFragment;
import app.ui.BillingResultListener;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The main screen's start arms the watchdog worker: WorkManager runs it on the test's synchronous executor.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        // commit() writes synchronously, so the accepted flag is stored in the same preferences
        // file and key the consent screen reads before the activity starts.
        app.getSharedPreferences("galnobex_privacy", 0).edit().putBoolean("accepted", true).commit();
    }

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void tabBarSwitchesTabs() {
        MainActivity main = start();
        assertEquals(0, main.currentTab);
        assertTrue(main.getTaskFragment().isVisible());
        assertTrue(main.getProfileFragment().isHidden());
        // Child 1 of the tab bar is the profile tab; clicking it hides the task fragment and marks
        // the tab selected.
        main.binding.tabBar.getChildAt(1).performClick();
        assertEquals(1, main.currentTab);
        assertTrue(main.getTaskFragment().isHidden());
        assertFalse(main.getProfileFragment().isHidden());
        assertTrue(main.binding.tabBar.getChildAt(1).isSelected());
        // the shown profile asks for its banner; the ads stand-in reports no fill, so it stays hidden and a retry waits
        shadowOf(Looper.getMainLooper()).idle();
        ProfileFragment profile = main.getProfileFragment();
        assertTrue(profile.adBannerLoader.shouldShow);
        assertFalse(profile.pendingLayout);
        assertEquals(View.GONE, profile.binding.adBannerContainer.getVisibility());
        assertNotNull(profile.adBannerLoader.pendingRunnable);
    }

    @Test
    public void permissionDialogListsWhatIsMissingAndOpensItsSettings() {
        // Notifications and the battery exemption are granted, so neither should show as a row in
        // the dialog.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        // With exact alarms denied, the exact-alarm row is always expected.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        MainActivity main = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup rows = dialog.findViewById(R.id.layoutPermIssues);
        List<String> shown = new ArrayList<>();
        // Rows are read in order, so the comparison also checks their order.
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        List<String> missing = new ArrayList<>(List.of(main.getString(R.string.reminder_perm_exact_alarm)));
        // Whether full-screen intents are allowed depends on the platform, so the test asks
        // ReminderNotifier instead of fixing the expected rows.
        if (!ReminderNotifier.INSTANCE.canUseFullScreenIntent(main)) {
            missing.add(main.getString(R.string.reminder_perm_full_screen));
        }
        assertEquals(missing, shown);
        dialog.findViewById(R.id.btnPermSettings).performClick();
        // The settings button opens the exact-alarm settings screen and closes the dialog.
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(main).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nonVipStartShowsNoPurchaseAndKeepsTheBanner() {
        MainActivity main = start();
        assertFalse(GalnoBexApp.getBillingManager().verified);
        // Without a verified purchase, a BillingResultListener with mode 1 is expected among the
        // manager's listeners.
        assertTrue(GalnoBexApp.getBillingManager().listeners.stream()
                .anyMatch(l -> l instanceof BillingResultListener && ((BillingResultListener) l).mode == 1));
        assertTrue(main.getTaskFragment().adBannerHelper.canShowAds());
    }
}
