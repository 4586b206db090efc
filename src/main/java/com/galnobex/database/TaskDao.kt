package com.galnobex.database

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import com.galnobex.model.Task
import com.galnobex.model.TaskStatus
import com.galnobex.model.TaskType

/**
 * The app's task DAO. Its implementation is the Room-generated app.taskquery.TaskDao_Impl (Java),
 * which AppDatabase.taskDao() hands out.
 */
interface TaskDao {

    fun getDatabase(): RoomDatabase

    /** Every task, observed (SELECT * FROM tasks ORDER BY dueDay ASC). */
    fun getAll(): LiveData<List<Task>>

    fun getByType(type: TaskType): LiveData<List<Task>>

    fun getByTypes(first: TaskType, second: TaskType): LiveData<List<Task>>

    fun getByStatus(status: TaskStatus): LiveData<List<Task>>

    /** Tasks whose status is not COMPLETED. */
    suspend fun getActiveTasks(): List<Task>

    suspend fun getTasksByDueDay(): List<Task>

    suspend fun getTaskById(id: Long): Task?

    /** Inserts (id 0 = a new row id) and returns the row id. */
    suspend fun insertTaskAsync(task: Task): Long

    suspend fun updateTask(task: Task)

    suspend fun deleteTask(task: Task)

    suspend fun deleteTasksByIds(ids: List<Long>)

    /** Inserts the tasks in one transaction. */
    suspend fun processTasks(tasks: List<Task>)
}
