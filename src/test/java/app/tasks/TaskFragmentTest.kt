/*
 * Robolectric tests of TaskFragment's task list over the Room database. Setup clears the database
 * singleton, inserts three tasks, and then hosts the fragment in a themed AppCompatActivity, so
 * the first load sees all of them. Because Room and the loads run off the main thread, every check
 * reads titles through rowsWhen. That helper lays out the list and idles the main looper until a
 * condition holds or five seconds pass. Tests cover ordering by time left, the filter chips and
 * search, detail-screen results that edit or remove a row, and swipe-to-delete with the dialog
 * confirmed or cancelled.
 */
package app.tasks

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.galnobex.R
import com.galnobex.TaskDetailActivity
import com.galnobex.database.AppDatabase
import com.galnobex.model.Task
import com.galnobex.model.TaskStatus
import com.galnobex.model.TaskType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TaskFragmentTest {

    private lateinit var app: Application
    private lateinit var fragment: TaskFragment
    /**
     * The bill row shows its display title rather than the stored title, so the expected text is
     * taken from the task itself.
     */
    private lateinit var card: String
    /**
     * Room's id for the overdue task, matched against the detail intent's extra and the deletion
     * result.
     */
    private var gymId = 0L

    @Before
    fun setUp() {
        // A watchdog coroutine of an earlier test may have opened the database again after its tearDown.
        tearDown()
        app = RuntimeEnvironment.getApplication()
        val dao = AppDatabase.getDatabase(app).taskDao()
        runBlocking {
            // All inserts finish inside runBlocking before the fragment is created.
            dao.insertTaskAsync(task("Rent", TaskType.CUSTOM, days = 5))
            val bill = task("Card bill", TaskType.CREDIT_CARD, days = 2, bank = "HSBC")
            card = bill.getDisplayTitle(app)
            dao.insertTaskAsync(bill)
            // insertTaskAsync returns the new row id.
            gymId = dao.insertTaskAsync(task("Gym", TaskType.SCHEDULED_TASK, days = -1, status = TaskStatus.OVERDUE))
        }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_GalnoBex)
        val activity = controller.setup().get()
        fragment = TaskFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @After
    fun tearDown() {
        // Closing and then clearing the singleton makes the next getDatabase call open a new
        // instance.
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    @Test
    fun listsTheStoredTasksByTimeLeft() {
        // Gym is a day past due, the bill is due in 2 days and Rent in 5, so the least time left
        // comes first. The top row then shows the overdue label.
        assertEquals(listOf("Gym", card, "Rent"), rowsWhen { it.size == 3 })
        val first = fragment.binding!!.recyclerView.getChildAt(0)
        assertEquals(app.getString(R.string.task_status_overdue), first.findViewById<TextView>(R.id.tvTaskStatus).text)
    }

    @Test
    fun chipsAndSearchNarrowTheList() {
        rowsWhen { it.size == 3 }
        fragment.binding!!.chipOverdue.performClick()
        assertEquals(listOf("Gym"), rowsWhen { it.size == 1 })
        fragment.binding!!.chipAll.performClick()
        rowsWhen { it.size == 3 }
        // The search box matches the bank name as well as the title.
        fragment.binding!!.searchView.setQuery("hsbc", false)
        // The query is lowercase while the stored bank name is uppercase, so the match ignores
        // case.
        assertEquals(listOf(card), rowsWhen { it.size == 1 })
    }

    @Test
    fun aRowOpensItsDetailScreenWhoseResultPatchesTheList() {
        rowsWhen { it.size == 3 }
        // Row 0 is the overdue task, given the order above.
        fragment.binding!!.recyclerView.getChildAt(0).performClick()
        val activity = shadowOf(fragment.requireActivity())
        // nextStartedActivityForResult removes the intent it returns, so the second click below
        // reads a new one.
        var started = activity.nextStartedActivityForResult.intent
        assertEquals("com.galnobex.TaskDetailActivity", started.component!!.className)
        assertEquals(gymId, started.getLongExtra("task_id", -1L))
        // An edit comes back as the task's JSON and replaces the row; the store is not read again.
        val edited = stored().first { it.id == gymId }.copy(title = "Swim")
        activity.receiveResult(started, Activity.RESULT_OK, Intent().putExtra("updated_task_json", TaskDetailActivity.JSON_CODEC.toJson(edited)))
        // The edited task keeps its due time, so Swim stays in the first position.
        assertEquals(listOf("Swim", card, "Rent"), rowsWhen { it[0] == "Swim" })
        // A deletion comes back as the task's id and removes the row.
        fragment.binding!!.recyclerView.getChildAt(0).performClick()
        started = activity.nextStartedActivityForResult.intent
        activity.receiveResult(started, Activity.RESULT_OK, Intent().putExtra("deleted_task_id", gymId))
        assertEquals(listOf(card, "Rent"), rowsWhen { it.size == 2 })
    }

    @Test
    fun swipeThenConfirmDeletesTheTask() {
        // Position 1 is the bill row.
        swipeAway(1, DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("Gym", "Rent"), rowsWhen { it.size == 2 })
        // Reading the store confirms the row was deleted there, not only from the adapter.
        assertEquals(listOf("Gym", "Rent"), Task.sortByRemainingTimeAsc(stored()).map { it.title })
    }

    @Test
    fun swipeThenCancelKeepsTheTaskAndPutsTheRowBack() {
        swipeAway(1, DialogInterface.BUTTON_NEGATIVE)
        // Thirty idle rounds of about 10 ms each let the cancelled swipe's return play out before
        // the rows are read.
        repeat(30) { idle() }
        assertEquals(listOf("Gym", card, "Rent"), rowsWhen { it.size == 3 })
        assertEquals(3, stored().size)
        // Later frames draw the row in place, not the swipe's delete layer.
        val rv = fragment.binding!!.recyclerView
        rv.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))
        val row = rv.findViewHolderForAdapterPosition(1)!!.itemView
        // A zero translation and a hidden delete layer mean the swipe's offset was cleared.
        assertEquals(0f, row.findViewById<View>(R.id.layoutForeground).translationX)
        assertEquals(View.GONE, row.findViewById<View>(R.id.layoutSwipeDelete).visibility)
    }

    /** Swipes the row at [position] out to the left with a finger, as ItemTouchHelper sees it, and answers the dialog. */
    private fun swipeAway(position: Int, button: Int) {
        rowsWhen { it.size == 3 }
        val rv = fragment.binding!!.recyclerView
        val row = rv.findViewHolderForAdapterPosition(position)!!.itemView
        // The touch is at the row's vertical centre, so every event stays on that row.
        val y = (row.top + row.bottom) / 2f
        val start = SystemClock.uptimeMillis()
        // Starting at x 1000, ten moves of 90 px end at 100: a 900 px leftward drag on a 1080 px
        // wide list.
        var x = 1000f
        rv.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0))
        repeat(10) {
            x -= 90f
            // Events are 16 ms apart, and each move is followed by a draw because ItemTouchHelper
            // moves the row while the list draws.
            rv.dispatchTouchEvent(MotionEvent.obtain(start, start + 16L * (it + 1), MotionEvent.ACTION_MOVE, x, y, 0))
            rv.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(start, start + 200, MotionEvent.ACTION_UP, x, y, 0))
        // The swipe finishes its slide-out animation before it reports the row as swiped.
        val end = System.currentTimeMillis() + 5_000
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            // idleFor advances the looper clock by 50 ms so the slide-out animation progresses.
            // The loop stops when the dialog appears or after five seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            rv.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
    }

    /**
     * Reads every stored task by blocking on the DAO.
     */
    private fun stored(): List<Task> = runBlocking { AppDatabase.getDatabase(app).taskDao().getTasksByDueDay() }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        // The sleep lets Room's background threads run before the next idle.
        Thread.sleep(10)
    }

    /** The titles the list shows, once [done] holds for them (Room and the loads run off the main thread). */
    private fun rowsWhen(done: (List<String>) -> Boolean): List<String> {
        // If done never holds, the last rows read are returned, so the caller's assertion shows
        // what the list held.
        val end = System.currentTimeMillis() + 5_000
        var rows = shown()
        while (!done(rows) && System.currentTimeMillis() < end) {
            idle()
            rows = shown()
        }
        return rows
    }

    private fun shown(): List<String> {
        val rv: RecyclerView = fragment.binding!!.recyclerView
        // measure(0, 0) passes unspecified specs, and layout fixes the list at 1080 by 1920, so
        // its children match the adapter's current data.
        rv.measure(0, 0)
        rv.layout(0, 0, 1080, 1920)
        // Only laid-out children are read; the three rows fit in the 1920 px height.
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvTaskTitle).text.toString() }
    }

    /**
     * days shifts customDate from now by whole days of 86,400,000 ms; days = -1 puts it one day in
     * the past.
     */
    private fun task(title: String, type: TaskType, days: Int, bank: String = "", status: TaskStatus = TaskStatus.PENDING) =
        Task(
            title = title, type = type, status = status, dueDay = 1, bankName = bank, reminderDaysBefore = 1,
            repeatMonthly = false, customDate = System.currentTimeMillis() + days * 86_400_000L, colorTag = "blue"
        )
}
