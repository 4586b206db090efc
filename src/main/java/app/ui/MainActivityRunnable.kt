/*
 * Carries out one of five deferred actions on the main activity, chosen by the integer passed at
 * construction: clearing the toolbar background, checking reminder permissions and then
 * reselecting the current tab, refreshing purchases and reselecting the tab, refreshing the
 * profile screen, or re-requesting window insets. Mode 1 is the only stateful branch: it reads and
 * sets the activity's permissionDialogShown flag and builds a dialog listing each reminder
 * requirement found missing. Its Settings button passes that same list on to
 * ReminderPermissionHandler.
 */
package app.ui

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import app.finance.AlarmScheduler
import app.finance.ReminderNotifier
import app.finance.ReminderPermission
import app.finance.ReminderPermissionHandler
import app.nav.SelectTabRunnable
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.galnobex.MainActivity
import com.galnobex.R
import com.galnobex.GalnoBexApp

/** Runs one of [MainActivity]'s deferred UI actions, selected by [mode]. */
class MainActivityRunnable(
    private val mode: Int,
    private val activity: MainActivity,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // Both the action bar and the toolbar view lose their background, so the toolbar
                // is drawn see-through.
                activity.supportActionBar?.setBackgroundDrawable(null)
                (activity.binding.toolbar as MaterialToolbar).background = null
            }
            1 -> {
                // This runnable only ever sets permissionDialogShown to true, so once the dialog has been
                // shown, later runs skip the whole check.
                if (!activity.permissionDialogShown) {
                    val missing = ArrayList<ReminderPermission>()
                    // Notifications count as missing if they are turned off for the app, or if the
                    // device is on API 33+ and the runtime notification permission has not been
                    // granted.
                    if (!NotificationManagerCompat.from(activity).areNotificationsEnabled() ||
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                    ) {
                        missing.add(ReminderPermission.NOTIFICATIONS)
                    }
                    if (!AlarmScheduler.canScheduleExactAlarms(activity)) {
                        missing.add(ReminderPermission.EXACT_ALARM)
                    }
                    if (!ReminderNotifier.canUseFullScreenIntent(activity)) {
                        missing.add(ReminderPermission.FULL_SCREEN)
                    }
                    val nm = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // A null channel, meaning it has not been created yet, is not counted as
                    // missing.
                    val channelState = nm.getNotificationChannel("galnobex_alarm")
                    // The alarm channel counts only when its importance has been lowered below
                    // HIGH, for example to DEFAULT.
                    if (channelState != null && channelState.importance < NotificationManager.IMPORTANCE_HIGH) {
                        missing.add(ReminderPermission.ALARM_CHANNEL)
                    }
                    val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
                    // Missing whenever the app is still subject to battery optimization.
                    if (!powerManager.isIgnoringBatteryOptimizations(activity.packageName)) {
                        missing.add(ReminderPermission.BATTERY)
                    }
                    if (missing.isNotEmpty()) {
                        // The flag is set only when something is missing, so a run that finds
                        // everything granted leaves it false and the next run checks again.
                        activity.permissionDialogShown = true
                        // One message per missing item, in a fixed order: if only EXACT_ALARM and
                        // BATTERY are missing, the dialog lists those two rows in that order.
                        val lines = buildList {
                            if (missing.contains(ReminderPermission.NOTIFICATIONS)) add(activity.getString(R.string.reminder_perm_notifications))
                            if (missing.contains(ReminderPermission.EXACT_ALARM)) add(activity.getString(R.string.reminder_perm_exact_alarm))
                            if (missing.contains(ReminderPermission.FULL_SCREEN)) add(activity.getString(R.string.reminder_perm_full_screen))
                            if (missing.contains(ReminderPermission.ALARM_CHANNEL)) add(activity.getString(R.string.reminder_perm_alarm_channel))
                            if (missing.contains(ReminderPermission.BATTERY)) add(activity.getString(R.string.reminder_perm_battery))
                        }
                        // Inflated without a parent, because the AlertDialog supplies the
                        // container through setView.
                        val dialogView = activity.layoutInflater.inflate(R.layout.dialog_reminder_permission, null, false)

                        // Every view of the dialog layout must be present.
                        fun <T : View> requireView(id: Int): T =
                            ViewBindings.findChildViewById<T>(dialogView, id)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " + dialogView.resources.getResourceName(id)
                                )
                        // Each lookup throws with the resource name if the layout lacks that ID.
                        val btnPermCancel = requireView<MaterialButton>(R.id.btnPermCancel)
                        val btnPermSettings = requireView<MaterialButton>(R.id.btnPermSettings)
                        val layoutPermIssues = requireView<LinearLayout>(R.id.layoutPermIssues)
                        // The title and subtitle are only checked for presence and are not
                        // changed.
                        requireView<TextView>(R.id.tvPermSubtitle)
                        requireView<TextView>(R.id.tvPermTitle)

                        val dialog = AlertDialog.Builder(activity)
                            .setView(dialogView)
                            .create()
                        // A transparent window lets the layout's own background and shape show.
                        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                        btnPermCancel.setOnClickListener { dialog.dismiss() }
                        btnPermSettings.setOnClickListener {
                            // The full list of missing items is handed over before the dialog
                            // closes.
                            ReminderPermissionHandler.navigateToSettings(activity, missing)
                            dialog.dismiss()
                        }
                        val inflater = LayoutInflater.from(activity)
                        for (issue in lines) {
                            // Each row is inflated against the container for its layout params but
                            // not attached, then added explicitly.
                            val row = inflater.inflate(R.layout.item_reminder_perm_row, layoutPermIssues, false)
                            row.findViewById<TextView>(R.id.tvPermIssue).text = issue
                            layoutPermIssues.addView(row)
                        }
                        dialog.show()
                    }
                }
                // Runs whether or not the dialog appeared, and posting to the root view delays the
                // tab selection until the current message has finished.
                val pos = activity.currentTab
                (activity.binding.root as CoordinatorLayout).post(SelectTabRunnable(pos, activity))
            }
            2 -> {
                // Purchases are queried before the current tab is selected again.
                GalnoBexApp.getBillingManager().queryPurchases()
                activity.selectTab(activity.currentTab)
            }
            3 -> {
                // The refresh happens only while tab index 1 is showing and the profile fragment
                // exists.
                if (activity.currentTab == 1) {
                    activity.getProfileFragment()?.refreshOnVisible()
                }
            }
            else -> {
                // Every mode other than 0 to 3 lands here.
                ViewCompat.requestApplyInsets(activity.binding.tabBar as LinearLayout)
                ViewCompat.requestApplyInsets(activity.binding.fragmentContainer as FrameLayout)
            }
        }
    }
}
