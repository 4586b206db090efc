/*
 * Forwards the task list to the repository's processTasks and returns its result unchanged.
 */
package app.tasks2

import com.galnobex.model.Task

internal suspend fun runInTransaction(viewModel: TaskViewModel, tasks: List<Task>): Any? {
    val repository = viewModel.getRepository()
    return repository.processTasks(tasks)
}
