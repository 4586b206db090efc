package com.galnobex.service

import android.content.Context
import app.finance.AlarmScheduler
import com.galnobex.database.AppDatabase

/**
 * Holder of [ReminderWorker], whose suspended state ReminderWorkerContinuation keeps (the
 * database, the iterator over the tasks, the current task). Nothing in the app starts either.
 */
class ReminderService {

    class ReminderWorker(private val context: Context) {
        /** Re-arms the reminder alarms of every task not yet completed. */
        suspend fun processTasks() {
            val database = AppDatabase.getDatabase(context.applicationContext)
            for (task in database.taskDao().getActiveTasks()) {
                AlarmScheduler.schedule(context.applicationContext, task)
            }
        }
    }
}
