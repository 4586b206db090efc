package app.finance

import android.content.Context

/** The re-arm step under the name the alarm jobs call it by: RearmAlarmsTask's run. */
suspend fun RearmRemindersTask(context: Context) = RearmAlarmsTask(context).run()

/** The due-task notification refresh under the name ReminderRearmJob calls it by ([mount]: skip if a system notification is up). */
suspend fun WidgetRefreshJob(context: Context, mount: Boolean) = TaskReminderHelper.notifyDueTasks(context, mount)
