/*
 * Saves the task through the repository first, then arms its reminder.
 */
package app.tasks2

import com.galnobex.model.Task

internal suspend fun updateTask(viewModel: TaskViewModel, task: Task) {
    viewModel.getRepository().updateTask(task)
    TaskViewModel.armReminder(task, viewModel)
}
