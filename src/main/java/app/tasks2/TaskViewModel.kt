package app.tasks2

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.finance.AlarmScheduler
import app.finance.WatchdogScheduler
import com.galnobex.database.AppDatabase
import com.galnobex.model.Task
import com.galnobex.model.TaskStatus
import com.galnobex.model.TaskType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TaskViewModel(application: Application) : AndroidViewModel(application) {

    private val taskDao = AppDatabase.getDatabase(application).taskDao()
    val tasks: LiveData<List<Task>> = taskDao.getAll()

    init {
        // Filtered queries are built here, but their results are not kept
        taskDao.getByType(TaskType.CREDIT_CARD)
        taskDao.getByTypes(TaskType.CUSTOM, TaskType.SCHEDULED_TASK)
        taskDao.getByStatus(TaskStatus.OVERDUE)
    }

    private val summary = MediatorLiveData<TaskSummary>()
    @JvmField
    val taskSummary: LiveData<TaskSummary> = summary


    /**
     * Must stay below summary: init blocks and property initializers run in declaration
     * order, so placed above it this block would see the field unset.
     */
    init {
        summary.addSource(tasks) { list ->
            summary.value = AlarmScheduler.taskSummaryOf(list.orEmpty())
        }
    }
    /**
     * Assigns value directly, so it must run on the main thread. tasks.value is null before the
     * first load, which gives a summary of an empty list.
     */
    fun refreshSummary() {
        summary.value = AlarmScheduler.taskSummaryOf(tasks.value.orEmpty())
    }

    suspend fun fetchTask(task: Task): Task? {
        val result = withContext(Dispatchers.IO) { taskDao.getById(task.id) }
        refreshSummary()
        return result
    }

    suspend fun updateTask(task: Task) {
        withContext(Dispatchers.IO) { updateTask(this@TaskViewModel, task) }
        refreshSummary()
    }

    suspend fun deleteTasks(list: List<Task>) {
        if (list.isEmpty()) return
        withContext(Dispatchers.IO) { deleteTasks(list, this@TaskViewModel) }
        refreshSummary()
    }

    suspend fun saveTaskAndRefresh(task: Task): Task {
        // The returned copy carries the id from insert, not the caller's id.
        val result = withContext(Dispatchers.IO) { insertTask(task, this@TaskViewModel) }
        withContext(Dispatchers.IO) { scheduleTask(result, this@TaskViewModel) }
        refreshSummary()
        return result
    }

    suspend fun processTasks(list: List<Task>) {
        if (list.isEmpty()) return
        val saved = withContext(Dispatchers.IO) {
            // One transaction inserts the list; reminders are then armed for every active task.
            runInTransaction(this@TaskViewModel, list); taskDao.getActiveTasks()
        }
        refreshSummary()
        withContext(Dispatchers.IO) { armReminders(this@TaskViewModel, saved) }
    }

    suspend fun deleteTask(task: Task) {
        withContext(Dispatchers.IO) { deleteTask(this@TaskViewModel, task) }
        refreshSummary()
    }

    /** The DAO implementation the tasks2 jobs run their Room calls on. */
    fun getRepository(): app.taskquery.TaskDao_Impl = taskDao as app.taskquery.TaskDao_Impl

    suspend fun completeTask(task: Task): Task? {
        val result = withContext(Dispatchers.IO) { completeTask(task, this@TaskViewModel) }
        refreshSummary()
        return result
    }

    suspend fun filterTasks(filter: String): List<Task> =
        withContext(Dispatchers.IO) { filterTasks(this@TaskViewModel, filter) }

    suspend fun countTasks(): Int = withContext(Dispatchers.IO) { countTasks(this@TaskViewModel) }

    companion object {
        /**
         * Arm alarm and watchdog for a task.
         * Persists armed state.
         */
        @JvmStatic
        fun armReminder(task: Task, viewModel: TaskViewModel) {
            val appContext = viewModel.getApplication<Application>()
            // The flag is written before scheduling, so it stays true even if scheduling throws.
            appContext.applicationContext.getSharedPreferences(
                "reminder_arm",
                Context.MODE_PRIVATE
            ).edit().putBoolean("armed", true).apply()
            AlarmScheduler.schedule(appContext, task)
            WatchdogScheduler.startWatchdog(appContext)
        }
    }
}

/** The DAO's read of one task under this file's name. */
private suspend fun com.galnobex.database.TaskDao.getById(id: Long) = getTaskById(id)
