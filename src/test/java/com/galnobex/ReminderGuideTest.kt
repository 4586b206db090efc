/*
 * Opens the reminder guide and follows its notifications step card: the status reads not ok, turns
 * ok after the permission is granted and the screen resumes, and the card's action button opens
 * this app's notification settings.
 */
package com.galnobex

import android.Manifest
import android.provider.Settings
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderGuideTest {

    @Test
    fun guideShowsTheNotificationStateAndOpensItsSettings() {
        val controller = Robolectric.buildActivity(ReminderGuideActivity::class.java).setup()
        val activity = controller.get()
        // The notifications card is the third step, child 2; the title check below confirms that
        // index.
        val notificationsCard = activity.findViewById<LinearLayout>(R.id.layoutGuideSteps).getChildAt(2)
        val status = notificationsCard.findViewById<TextView>(R.id.tvStepStatus)
        assertEquals(activity.getString(R.string.guide_notifications_title), notificationsCard.findViewById<TextView>(R.id.tvStepTitle).text)
        assertEquals(activity.getString(R.string.reminder_guide_not_ok), status.text)

        // Back from the settings with the permission granted, the card says so.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Pausing and resuming the controller makes the screen re-check the permission, as
        // returning from the settings screen would.
        controller.pause().resume()
        assertEquals(activity.getString(R.string.reminder_guide_ok), status.text)

        notificationsCard.findViewById<android.view.View>(R.id.btnStepAction).performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.action)
        // The settings intent names this package through EXTRA_APP_PACKAGE, so the system opens
        // this app's own notification page.
        assertEquals(activity.packageName, opened.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
