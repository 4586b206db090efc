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

    private val taskDao = AppDatabase.getInstance(application).taskDao()
    val tasks: LiveData<List<Task>> = taskDao.getAll()

    init {
        // Filtered queries are built here, but their results are not kept
        taskDao.getByType(TaskType.CREDIT_CARD)
        taskDao.getByTypes(TaskType.CUSTOM, TaskType.SCHEDULED_TASK)
        taskDao.getByStatus(TaskStatus.OVERDUE)
    }

    private val mutableTasks = MediatorLiveData<TaskSummary>()
    val mutableTasksView: LiveData<TaskSummary> = mutableTasks


    /**
     * Must stay below mutableTasks: init blocks and property initializers run in declaration
     * order, so placed above it this block would see the field unset.
     */
    init {
        mutableTasks.addSource(tasks) { list ->
            mutableTasks.value = AlarmScheduler.billAmountsOf(list.orEmpty())
        }
    }
    /**
     * Assigns value directly, so it must run on the main thread. tasks.value is null before the
     * first load, which gives a summary of an empty list.
     */
    fun refreshTasks() {
        mutableTasks.value = AlarmScheduler.billAmountsOf(tasks.value.orEmpty())
    }

    suspend fun fetchTask(task: Task): Task? {
        val result = withContext(Dispatchers.IO) { taskDao.getById(task.id) }
        refreshTasks()
        return result
    }

    suspend fun updateTask(task: Task) {
        withContext(Dispatchers.IO) { taskDao.update(task) }
        refreshTasks()
    }

    suspend fun saveTasks(list: List<Task>) {
        if (list.isEmpty()) return
        withContext(Dispatchers.IO) { taskDao.updateAll(list) }
        refreshTasks()
    }

    suspend fun saveTaskAndRefresh(task: Task): Task {
        // The returned copy carries the id from insert, not the caller's id.
        val result = withContext(Dispatchers.IO) { task.copy(id = taskDao.insert(task)) }
        withContext(Dispatchers.IO) { armReminder(result, this@TaskViewModel) }
        refreshTasks()
        return result
    }

    suspend fun processTasks(list: List<Task>) {
        if (list.isEmpty()) return
        val saved = withContext(Dispatchers.IO) {
            // Ids whose rows cannot be read back are dropped, so those tasks get no reminder.
            taskDao.insertAll(list).mapNotNull { id -> taskDao.getById(id) }
        }
        refreshTasks()
        withContext(Dispatchers.IO) { saved.forEach { armReminder(it, this@TaskViewModel) } }
    }

    suspend fun removeTask(task: Task) {
        withContext(Dispatchers.IO) { taskDao.delete(task) }
        refreshTasks()
    }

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
