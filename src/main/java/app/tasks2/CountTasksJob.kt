/*
 * Counts tasks by loading the whole due-day list and taking its size.
 */
package app.tasks2

internal suspend fun countTasks(viewModel: TaskViewModel): Int =
    viewModel.getRepository().getTasksByDueDay().size
