package app.finance

/** A setting the reminders need that is off (MainActivityRunnable 1 lists them as ReminderPermission). */
enum class PermissionIssue {
    NOTIFICATIONS,
    EXACT_ALARM,
    FULL_SCREEN,
    ALARM_CHANNEL,
    BATTERY,
}
