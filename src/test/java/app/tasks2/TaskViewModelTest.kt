/*
 * Robolectric tests of TaskViewModel against Room and the shadow AlarmManager. Each test starts
 * from a cleared database singleton and a new view model, then saves or processes tasks through
 * it. Results are checked through the DAO, the view model's LiveData, and the alarms scheduled for
 * each task id. Every task is CUSTOM, due at 10:00 a given number of days ahead, with one reminder
 * day and no monthly repeat.
 */
package app.tasks2

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.galnobex.database.AppDatabase
import com.galnobex.model.Task
import com.galnobex.model.TaskStatus
import com.galnobex.model.TaskType
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskViewModelTest {

    private lateinit var app: Application
    private lateinit var vm: TaskViewModel

    @Before
    fun setUp() {
        // A watchdog coroutine of the previous test may have opened the database again after its tearDown.
        tearDown()
        app = RuntimeEnvironment.getApplication()
        // A new view model over the current test application for each test.
        vm = TaskViewModel(app)
    }

    @After
    fun tearDown() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    @Test
    fun savedTasksComeBackWithIdsSortedByTimeLeft() = runBlocking {
        val later = vm.saveTaskAndRefresh(task("later", days = 5))
        val sooner = vm.saveTaskAndRefresh(task("sooner", days = 2))

        // Room assigns ids in save order, so the second save gets the larger id.
        assertTrue(later.id > 0 && sooner.id > later.id)
        val stored = vm.tasks.await { it.size == 2 }
        // The returned copies carry their ids and equal the stored rows; sooner (2 days) sorts
        // before later (5 days).
        assertEquals(listOf(sooner, later), Task.sortByRemainingTimeAsc(stored))
        // Waits until the summary's total reaches 2, then compares the whole summary.
        assertEquals(TaskSummary(2, 0, 2), vm.taskSummary.await { it.total == 2 })
    }

    @Test
    fun updateCompleteAndDeleteReachTheDatabase() = runBlocking {
        val dao = AppDatabase.getDatabase(app).taskDao()
        val a = vm.saveTaskAndRefresh(task("a", days = 3))
        val b = vm.saveTaskAndRefresh(task("b", days = 4))
        val c = vm.saveTaskAndRefresh(task("c", days = 6))

        vm.updateTask(a.copy(title = "a2"))
        assertEquals("a2", dao.getTaskById(a.id)!!.title)

        // completeTask returns a nullable task; here it must be the completed copy with
        // completedAt set.
        val done = vm.completeTask(b)!!
        assertEquals(TaskStatus.COMPLETED, dao.getTaskById(b.id)!!.status)
        assertTrue(done.completedAt > 0)
        // Ids are sorted because the query's order is not what is being checked; the completed
        // task is left out.
        assertEquals(listOf(a.id, c.id), dao.getActiveTasks().map { it.id }.sorted())
        // Completing a task leaves it with no scheduled alarms.
        assertTrue(alarmsOf(b.id).isEmpty())

        vm.deleteTask(a)
        assertNull(dao.getTaskById(a.id))
        // deleteTasks also removes the completed task, leaving the table empty.
        vm.deleteTasks(listOf(done, c))
        assertTrue(dao.getTasksByDueDay().isEmpty())
    }

    @Test
    fun processTasksInsertsTheListAndArmsItsReminders() = runBlocking {
        vm.processTasks(listOf(task("x", days = 3), task("y", days = 7)))

        val saved = AppDatabase.getDatabase(app).taskDao().getTasksByDueDay()
        assertEquals(setOf("x", "y"), saved.map { it.title }.toSet())
        assertTrue(app.getSharedPreferences("reminder_arm", Context.MODE_PRIVATE).getBoolean("armed", false))
        // Each processed task gets two alarms, matching reminderDaysBefore = 1.
        saved.forEach { assertEquals(2, alarmsOf(it.id).size) }
    }

    @Test
    fun savedTaskHasAnExactAlarmPerReminderDay() = runBlocking {
        // due is computed the same way as the task's customDate, so both fall on the same 10:00.
        val due = at(days = 3)
        val saved = vm.saveTaskAndRefresh(task("pay", days = 3))

        // reminderDaysBefore = 1: one alarm the day before and one at the due time.
        assertEquals(listOf(due - 86_400_000L, due), alarmsOf(saved.id).sorted())
    }

    private fun alarmsOf(taskId: Long): List<Long> {
        val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        return shadowOf(alarmManager).scheduledAlarms
            .filter {
                val intent = shadowOf(it.operation).savedIntent
                intent.component?.className == "com.galnobex.receiver.AlarmReceiver" &&
                    intent.getLongExtra("task_id", -1) == taskId
            }
            .map { it.triggerAtMs }
    }

    private fun task(title: String, days: Int) = Task(
        title = title,
        type = TaskType.CUSTOM,
        dueDay = 1,
        reminderDaysBefore = 1,
        reminderHour = 10,
        repeatMonthly = false,
        customDate = at(days),
        colorTag = "blue"
    )

    /**
     * Today plus days at 10:00:00.000 local time; at(3) is three days from now at 10:00, matching
     * reminderHour.
     */
    private fun at(days: Int): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, days)
        set(Calendar.HOUR_OF_DAY, 10)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    // Room computes observed queries on its executor and posts to the main looper.
    private fun <T> LiveData<T>.await(done: (T) -> Boolean): T {
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        val end = System.currentTimeMillis() + 5_000
        // Loops while no value has arrived or done fails, for at most five seconds.
        while ((value == null || !done(value!!)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The observer is removed so observeForever does not keep it across tests.
        removeObserver(observer)
        // Throws if nothing was emitted in time; if values came but done never held, the last one
        // is returned.
        return value!!
    }
}
