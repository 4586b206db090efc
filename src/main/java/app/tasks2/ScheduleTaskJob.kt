package app.tasks2

import com.galnobex.model.Task

/**
 * Only arms the reminder; unlike updateTask, nothing is written.
 */
internal suspend fun scheduleTask(task: Task, viewModel: TaskViewModel) {
    TaskViewModel.armReminder(task, viewModel)
}
