package reminder

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** The reminders' posted notifications. */
object ReminderNotifications {
    /** Takes the reminder's notification [notificationId] down; the alert's sound is the service's to stop. */
    @JvmStatic
    fun cancel(context: Context, notificationId: Int) {
        NotificationManagerCompat.from(context).cancel(notificationId)
    }
}
