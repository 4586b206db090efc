package app.finance

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.provider.Settings
import java.util.Locale

/** The reminder-permission dialog's settings button (the same steps as DialogClickListener kind 0). */
object ReminderPermissionHandler {

    /**
     * Opens the settings screen of the first missing permission, in the order notifications, exact
     * alarms, battery, full screen, else the alarm channel's screen; OPPO-family phones also get
     * the app's details page, where they keep the auto-start and background switches.
     */
    @JvmStatic
    fun navigateToSettings(activity: Activity, issues: List<ReminderPermission>) {
        if (issues.contains(ReminderPermission.NOTIFICATIONS)) {
            AlarmScheduler.openNotificationSettings(activity)
        } else if (issues.contains(ReminderPermission.EXACT_ALARM)) {
            AlarmScheduler.openExactAlarmSettings(activity)
        } else if (issues.contains(ReminderPermission.BATTERY)) {
            AlarmScheduler.openBatteryOptimizationSettings(activity)
        } else if (issues.contains(ReminderPermission.FULL_SCREEN)) {
            AlarmScheduler.openFullScreenIntentSettings(activity)
        } else {
            val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, "galnobex_alarm")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
        val brand = (Build.BRAND ?: "").lowercase(Locale.ROOT)
        val manufacturer = (Build.MANUFACTURER ?: "").lowercase(Locale.ROOT)
        if (brand.contains("oppo") || brand.contains("realme") || brand.contains("oneplus") ||
            manufacturer.contains("oppo") || manufacturer.contains("realme")
        ) {
            AlarmScheduler.openAppSettings(activity)
        }
    }
}
