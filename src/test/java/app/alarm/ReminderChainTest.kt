/*
 * Robolectric tests of the reminder chain that drive the app's receivers, notifier, dialog, alert
 * service and watchdog worker through the shadow AlarmManager and NotificationManager and a test
 * WorkManager. Most tests store a task through stored, so its alarm is armed, then fire a
 * broadcast, pending intent or click and poll with waitFor until background work has posted its
 * results to the main looper. setUp closes any open database and commits the reminder_arm
 * preference before each test. The dao, notifications and alarms getters read fresh state on every
 * access.
 */
package app.alarm

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.finance.AlarmScheduler
import app.finance.ReminderNotifier
import app.finance.TaskReminderHelper
import com.galnobex.R
import com.galnobex.ReminderDialogActivity
import com.galnobex.database.AppDatabase
import com.galnobex.model.Task
import com.galnobex.model.TaskStatus
import com.galnobex.model.TaskType
import com.galnobex.service.ReminderAlertService
import com.galnobex.worker.ReminderWatchdogWorker
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The reminder chain: task alarm, notification dismiss, re-arm after boot and clock change, watchdog. */
@RunWith(RobolectricTestRunner::class)
class ReminderChainTest {

    /**
     * Assigned in setUp before any test body runs.
     */
    private lateinit var app: Application
    /**
     * A getter rather than a stored value, so each use calls getDatabase after setUp has cleared
     * the previous instance.
     */
    private val dao get() = AppDatabase.getDatabase(app).taskDao()
    /**
     * The shadow lists are read anew on every access, so polls in waitFor see notifications and
     * alarms posted since the last check.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms

    @Before
    fun setUp() {
        // A watchdog coroutine of an earlier test may have opened the database again after its tearDown.
        tearDown()
        app = RuntimeEnvironment.getApplication()
        // Replaces WorkManager with the test implementation, so unique work enqueued by the app
        // can be queried with get().
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // commit writes synchronously, so the flag is stored before the test body runs.
        app.getSharedPreferences("reminder_arm", Context.MODE_PRIVATE).edit().putBoolean("armed", true).commit()
    }

    @After
    fun tearDown() {
        // Closing and nulling the singleton makes the next getDatabase call open a new database;
        // setUp calls this as well.
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    @Test
    fun taskAlarmPostsTheReminderAndEnqueuesItsDeliveries() {
        val task = stored(task(customDate = inMinutes(60)))
        // single fails the test unless exactly one AlarmReceiver alarm is scheduled.
        val alarm = alarms.single { receiverOf(it) == "AlarmReceiver" }
        val intent = shadowOf(alarm.operation).savedIntent

        // Sends the alarm's own saved intent instead of advancing the clock to fire it.
        app.sendBroadcast(intent)

        waitFor { notifications.isNotEmpty() }
        assertEquals("galnobex_alarm", notifications.single().channelId)
        // Delivered now (expedited) and again after 90 s, 5 min and 15 min unless dismissed.
        val prefix = "acme_reminder_${task.id}_0"
        // The suffixes are the delays in milliseconds: 90000 is 90 s, 300000 is 5 min and 900000
        // is 15 min.
        val names = listOf(prefix + "_immediate", prefix + "_r90000", prefix + "_r300000", prefix + "_r900000")
        waitFor { names.all { WorkManager.getInstance(app).getWorkInfosForUniqueWork(it).get().isNotEmpty() } }
        assertEquals("com.galnobex.ReminderDialogActivity", shadowOf(app).nextStartedActivity.component!!.className)
        // The dialog comes with the alert sound, which plays until the reminder is dismissed.
        assertEquals(ReminderAlertService.ACTION_SHOW, shadowOf(app).nextStartedService.action)
    }

    @Test
    fun dismissFromTheNotificationCompletesTheTaskAndStopsTheAlert() {
        val task = stored(task(customDate = inMinutes(60)))
        // Posts the reminder directly rather than through an alarm; the test then relies on the
        // notification's first action being dismiss.
        ReminderNotifier.notifyReminder(app, task.id, "t", "m", 0, true)
        val dismiss = notifications.single().actions[0].actionIntent

        // Dismissal finishes asynchronously, so the waitFor calls below poll for its effects.
        dismiss.send()

        // runBlocking inside the lambda re-reads the task on each poll until its status becomes
        // COMPLETED.
        waitFor { runBlocking { dao.getTaskById(task.id)!!.status } == TaskStatus.COMPLETED }
        waitFor { notifications.isEmpty() }
        assertEquals("com.galnobex.action.DISMISS_REMINDER", shadowOf(app).nextStartedService.action)
        // No AlarmReceiver alarm may remain for this non-repeating task once it is dismissed.
        assertTrue(alarms.none { receiverOf(it) == "AlarmReceiver" })
    }

    @Test
    fun dismissFromTheReminderDialogDoesTheSame() {
        val task = stored(task(customDate = inMinutes(60)))
        ReminderNotifier.notifyReminder(app, task.id, "t", "m", 0, true)
        // The dialog intent carries the same notification id the notifier used for index 0 and
        // this task.
        val intent = ReminderNotifier.createDialogIntent(app, task.id, ReminderNotifier.notificationId(0, task.id), "m", 0)
        val activity = Robolectric.buildActivity(ReminderDialogActivity::class.java, intent).setup().get()
        // The activity shows a dialog during setup, so the views are looked up on that dialog, not
        // on the activity.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("m", dialog.findViewById<TextView>(R.id.tvReminderMessage).text.toString())

        dialog.findViewById<View>(R.id.btnReminderOk).performClick()

        waitFor { runBlocking { dao.getTaskById(task.id)!!.status } == TaskStatus.COMPLETED }
        assertTrue(notifications.isEmpty())
        assertEquals("com.galnobex.action.DISMISS_REMINDER", shadowOf(app).nextStartedService.action)
        // Idling the main looper lets the activity's finish run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun alertServiceSoundsInTheForegroundUntilDismissed() {
        val show = Intent(app, ReminderAlertService::class.java).setAction(ReminderAlertService.ACTION_SHOW)
            .putExtra("task_id", 5L).putExtra("slot_index", 1).putExtra("title", "t").putExtra("message", "m")
        // startCommand(0, 1) passes start id 1; the dismiss command below uses start id 2.
        val controller = Robolectric.buildService(ReminderAlertService::class.java, show).create().startCommand(0, 1)
        val service = shadowOf(controller.get())
        // The foreground notification id equals the reminder notification id for index 1 and task
        // 5.
        assertEquals(ReminderNotifier.notificationId(1, 5L), service.lastForegroundNotificationId)
        // The shared wake lock is held while the alert runs; after dismiss it is expected to be
        // null.
        assertTrue(AlarmScheduler.wakeLock!!.isHeld)

        controller.withIntent(Intent(app, ReminderAlertService::class.java).setAction(ReminderAlertService.ACTION_DISMISS)).startCommand(0, 2)

        // Dismiss must both leave the foreground and stop the service.
        assertTrue(service.isStoppedBySelf && service.isForegroundStopped)
        assertTrue(AlarmScheduler.wakeLock == null)
    }

    @Test
    fun bootAndClockChangeArmTheAlarmsAndTheWatchdog() {
        // Stored without arming: boot arms the task's alarm, the watchdog alarm and the periodic worker.
        val task = runBlocking { dao.insertTaskAsync(task(customDate = inMinutes(60))) }
        // No alarm after the plain insert, so any alarm seen later was armed by the boot
        // broadcast.
        assertTrue(alarms.isEmpty())

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))

        // Waiting for the watchdog alarm gives the boot work time to finish before the task alarm
        // is checked.
        waitFor { alarms.any { receiverOf(it) == "ReminderWatchdogReceiver" } }
        // insertTaskAsync returned the new row id, which the armed alarm's intent must carry as
        // task_id; -1 only appears if the extra is missing.
        assertEquals(task, shadowOf(alarms.single { receiverOf(it) == "AlarmReceiver" }.operation).savedIntent.getLongExtra("task_id", -1))
        val periodic = WorkManager.getInstance(app).getWorkInfosForUniqueWork("galnobex_reminder_watchdog").get()
        // The periodic watchdog is unique work under one name, and it must not be in the CANCELLED
        // state.
        assertTrue(periodic.single().state != WorkInfo.State.CANCELLED)

        // A clock change arms the watchdog again.
        val manager = app.getSystemService(AlarmManager::class.java)
        // Removing the existing watchdog alarms first means the wait below passes only if the
        // time-change broadcast arms a new one.
        alarms.filter { receiverOf(it) == "ReminderWatchdogReceiver" }.forEach { manager.cancel(it.operation) }
        app.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
        waitFor { alarms.any { receiverOf(it) == "ReminderWatchdogReceiver" } }
    }

    @Test
    fun watchdogWorkerPostsADueReminderButNotACompletedOne() {
        // Due one minute ago; the second task has the same time but is COMPLETED.
        val due = stored(task(customDate = inMinutes(-1)))
        stored(task(customDate = inMinutes(-1)).copy(status = TaskStatus.COMPLETED))

        // doWork is called directly, without WorkManager scheduling the worker.
        runBlocking { TestListenableWorkerBuilder.from(app, ReminderWatchdogWorker::class.java).build().doWork() }

        waitFor { notifications.isNotEmpty() }
        val ids = shadowOf(app.getSystemService(NotificationManager::class.java)).activeNotifications.map { it.id }
        // Only the due task's notification id is active, so the completed task got no
        // notification.
        assertEquals(listOf(ReminderNotifier.notificationId(0, due.id)), ids)
    }

    @Test
    fun monthlyDueDateStaysOnTodayAndRollsToNextMonthOnceItHasPassed() {
        val today = Calendar.getInstance()
        // A monthly task whose due day is today must stay in the current month.
        val onToday = TaskReminderHelper.computeNextDueDate(task(0).copy(repeatMonthly = true, dueDay = today.get(Calendar.DAY_OF_MONTH)))
        assertEquals(today.get(Calendar.MONTH), onToday.get(Calendar.MONTH))
        assertEquals(today.get(Calendar.DAY_OF_MONTH), onToday.get(Calendar.DAY_OF_MONTH))

        // Skipped on the 1st, where no earlier day of the month exists.
        assumeTrue(today.get(Calendar.DAY_OF_MONTH) > 1)
        val passed = TaskReminderHelper.computeNextDueDate(task(0).copy(repeatMonthly = true, dueDay = today.get(Calendar.DAY_OF_MONTH) - 1))
        // For example, on the 10th, due day 9 has passed, so the expected date is the 9th of next
        // month; setting day 1 before adding a month keeps short months from shifting the month.
        val next = (today.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, 1) }
        assertEquals(next.get(Calendar.MONTH), passed.get(Calendar.MONTH))
        assertEquals(today.get(Calendar.DAY_OF_MONTH) - 1, passed.get(Calendar.DAY_OF_MONTH))
    }

    private fun stored(task: Task): Task = runBlocking {
        // insertTaskAsync returns the new row id, which is copied into the task so scheduling and
        // later lookups use the stored id.
        val saved = task.copy(id = dao.insertTaskAsync(task))
        AlarmScheduler.schedule(app, saved)
        saved
    }

    /**
     * A non-repeating CUSTOM task with reminderDaysBefore 0; only customDate differs between
     * callers.
     */
    private fun task(customDate: Long) = Task(
        title = "Card bill",
        type = TaskType.CUSTOM,
        dueDay = 1,
        reminderDaysBefore = 0,
        repeatMonthly = false,
        customDate = customDate,
        colorTag = "blue"
    )

    /**
     * Milliseconds from now; negative minutes give a past time, so -1 is 60 000 ms ago.
     */
    private fun inMinutes(minutes: Int) = System.currentTimeMillis() + minutes * 60_000L

    /**
     * Reduces the alarm's target component to its simple class name, such as AlarmReceiver, or
     * null if the intent names no component.
     */
    private fun receiverOf(alarm: org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm): String? =
        shadowOf(alarm.operation).savedIntent.component?.shortClassName?.substringAfterLast('.')

    // Receivers hand their work to IO coroutines, which post the reminder to the main looper.
    private fun waitFor(done: () -> Boolean) {
        // Polls for up to 5 seconds, idling the main looper each round; the final assertTrue fails
        // the test if the condition never held.
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }
}
