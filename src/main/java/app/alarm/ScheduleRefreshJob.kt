/*
 * Runs RescheduleTasksAction on the IO dispatcher and finishes the broadcast's pending result in
 * finally, so the broadcast completes even if the action throws.
 */
@file:JvmName("ScheduleRefreshJob")

package app.alarm

import android.content.BroadcastReceiver
import android.content.Context
import app.finance.RescheduleTasksAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 类名：ScheduleRefreshJob
 *
 * 简介：定时任务刷新流程入口。
 *
 * 功能：
 * - 执行任务重排作业。
 */
internal suspend fun ScheduleRefreshJob(context: Context, result: BroadcastReceiver.PendingResult) {
    try {
        withContext(Dispatchers.IO) {
            RescheduleTasksAction(context)
        }
    } finally {
        result.finish()
    }
}
