/*
 * Maps a numbered guide item either to a check of a reminder-related permission or setting, or to
 * opening a system settings screen. invoke sends ids 0, 7, 9, 11 and 13 to checkGuideStatus, which
 * returns a Boolean, and every other id to runGuideAction, which returns Unit. Callers therefore
 * have to inspect the type of the Any result.
 */
package app.ui

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.finance.AlarmScheduler
import app.finance.ReminderNotifier
import com.galnobex.ReminderGuideActivity

internal class ReminderGuideChecker(
    private val activity: ReminderGuideActivity,
    private val itemId: Int
) : () -> Any {
    override fun invoke(): Any = when (itemId) {
        0 -> checkGuideStatus()
        7, 9, 11, 13 -> checkGuideStatus()
        else -> runGuideAction()
    }

    /**
     * Id 0 checks full-screen intent use, 7 and 9 check notifications, and 11 checks battery
     * optimization exemption. Every other id, 13 included, falls to the exact-alarm check.
     */
    fun checkGuideStatus(): Boolean = when (itemId) {
        0 -> {
            ReminderNotifier.canUseFullScreenIntent(activity)
        }
        7, 9 -> {
            // On Android 13 and above, the POST_NOTIFICATIONS runtime grant is needed on top of
            // the app-level notification switch.
            NotificationManagerCompat.from(activity).areNotificationsEnabled() &&
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)
        }
        11 -> {
            val pm = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
            pm.isIgnoringBatteryOptimizations(activity.packageName)
        }
        else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
        } else {
            // Before Android 12, exact alarms need no special access.
            true
        }
    }

    /**
     * Any id that is not listed, for example 0 when this is called directly, opens the overlay
     * settings.
     */
    fun runGuideAction() {
        when (itemId) {
            1, 3, 4, 6 -> AlarmScheduler.openAppSettings(activity)
            2 -> AlarmScheduler.openNotificationSettings(activity)
            5, 8 -> AlarmScheduler.openFullScreenIntentSettings(activity)
            10 -> AlarmScheduler.openBatteryOptimizationSettings(activity)
            12 -> AlarmScheduler.openExactAlarmSettings(activity)
            else -> AlarmScheduler.openOverlaySettings(activity)
        }
    }
}
