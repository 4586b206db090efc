package app.finance

/** A setting the reminders need that is off (MainActivityRunnable 1 lists them, DialogClickListener 0 opens the first). */
enum class ReminderPermission {
    NOTIFICATIONS,
    EXACT_ALARM,
    FULL_SCREEN,
    ALARM_CHANNEL,
    BATTERY,
}
