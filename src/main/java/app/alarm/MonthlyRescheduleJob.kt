/*
 * Loads the task by id and passes it to AlarmScheduler.rescheduleMonthly only when it exists and
 * repeats monthly; a missing task ends the job silently.
 */
package app.alarm

import android.content.Context
import com.galnobex.database.AppDatabase
import app.finance.AlarmScheduler

/**
 * 类名：MonthlyRescheduleJob
 *
 * 简介：定时触发后的月度任务重排逻辑。
 *
 * 功能：
 * - 读取任务状态并执行月度重排。
 */
internal suspend fun MonthlyRescheduleJob(context: Context, taskId: Long) {
    val db = AppDatabase.getDatabase(context)
    val task = db.taskDao().getTaskById(taskId) ?: return
    if (task.repeatMonthly) {
        AlarmScheduler.rescheduleMonthly(context, task)
    }
}
