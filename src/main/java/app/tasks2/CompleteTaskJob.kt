/*
 * Copies the task as completed with the current time, hands the copy to AlarmScheduler.schedule,
 * stores it through the repository and returns it.
 */
package app.tasks2

import app.finance.AlarmScheduler
import com.galnobex.model.Task
import com.galnobex.model.TaskStatus

internal suspend fun completeTask(sourceTask: Task, viewModel: TaskViewModel): Task {
    val completedTask = sourceTask.copy(
        status = TaskStatus.COMPLETED,
        completedAt = System.currentTimeMillis()
    )
    AlarmScheduler.schedule(viewModel.getApplication(), completedTask)
    viewModel.getRepository().updateTask(completedTask)
    return completedTask
}
