/*
 * Fetches one task by id through the app database's task DAO; the result is nullable.
 */
package app.ui

import com.galnobex.ReminderTriggerActivity
import com.galnobex.database.AppDatabase
import com.galnobex.model.Task

internal suspend fun ReminderTriggerActivity.loadTaskSuspend(taskId: Long): Task? {
    val db = AppDatabase.getDatabase(applicationContext)
    return db.taskDao().getTaskById(taskId)
}
