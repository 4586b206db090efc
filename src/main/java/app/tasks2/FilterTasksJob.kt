/*
 * Loads all tasks by due day and narrows them by key: "overdue" by status, "credit_card" by type,
 * "other" by custom or scheduled type; unknown keys return everything.
 */
package app.tasks2

import com.galnobex.model.Task
import com.galnobex.model.TaskStatus
import com.galnobex.model.TaskType

internal suspend fun filterTasks(viewModel: TaskViewModel, filter: String): List<Task> {
    val all = viewModel.getRepository().getTasksByDueDay()
    return when (filter) {
        "overdue" -> all.filter { it.status == TaskStatus.OVERDUE }
        "credit_card" -> all.filter { it.type == TaskType.CREDIT_CARD }
        "other" -> all.filter {
            it.type == TaskType.CUSTOM || it.type == TaskType.SCHEDULED_TASK
        }
        else -> all
    }
}
