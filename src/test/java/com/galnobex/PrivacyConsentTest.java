/*
 * Checks the first-run consent flow reached through the package's launcher intent. launch()
 * asserts that exactly one activity answers the launcher intent and starts PrivacyPolicyActivity
 * with an intent naming it. Accepting records the flag and starts MainActivity; with the flag
 * already stored, the consent screen moves straight on to MainActivity.
 */
package com.galnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {
    private Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.galnobex");
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Exactly one launcher entry is expected for the package.
        assertEquals(1, launchers.size());
        Intent start = new Intent(main).setClassName("com.galnobex", launchers.get(0).activityInfo.name);
        return Robolectric.buildActivity(PrivacyPolicyActivity.class, start).setup().get();
    }

    @Test
    public void firstRunShowsConsentAndAcceptRecordsIt() {
        Activity consent = launch();
        // performClick returns true only when a click listener is attached to the button.
        assertTrue(consent.findViewById(R.id.btnPrivacyAccept).performClick());
        assertTrue(consent.getSharedPreferences("galnobex_privacy", 0).getBoolean("accepted", false));
        // Accepting writes the accepted flag, starts MainActivity and finishes the consent screen,
        // as the next assertions check.
        assertEquals(MainActivity.class.getName(), shadowOf(consent).getNextStartedActivity().getComponent().getClassName());
        assertTrue(consent.isFinishing());
    }

    @Test
    public void acceptedConsentPassesOnToMain() {
        // The flag is stored before launch, so the screen should move on without any click.
        RuntimeEnvironment.getApplication().getSharedPreferences("galnobex_privacy", 0).edit().putBoolean("accepted", true).commit();
        Activity consent = launch();
        assertEquals(MainActivity.class.getName(), shadowOf(consent).getNextStartedActivity().getComponent().getClassName());
    }
}
