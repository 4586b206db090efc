/*
 * Marks one task completed in the database and passes the updated task to AlarmScheduler.schedule;
 * run() must be called from a coroutine.
 */
package app.finance

import android.content.Context
import com.galnobex.database.AppDatabase
import com.galnobex.model.TaskStatus

class CompleteTaskTask(
    private val context: Context,
    private val taskId: Long
) {
    suspend fun run() {
        val appContext = context.applicationContext
        val dao = AppDatabase.getDatabase(appContext).taskDao()
        // An unknown id or an already completed task ends the run without writing, so repeated
        // calls change no timestamps.
        val task = dao.getTaskById(taskId) ?: return
        if (task.status == TaskStatus.COMPLETED) return
        val now = System.currentTimeMillis()
        val completed = task.copy(
            status = TaskStatus.COMPLETED,
            completedAt = System.currentTimeMillis(),
            updatedAt = now
        )
        dao.updateTask(completed)
        AlarmScheduler.schedule(appContext, completed)
    }
}
