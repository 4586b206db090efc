/*
 * Passes every task to AlarmScheduler.schedule, then runs one TaskDbCallable over all their ids,
 * so the database work for the whole list happens in a single transaction call.
 */
package app.tasks2

import app.finance.AlarmScheduler
import app.taskquery.TaskDbCallable
import com.galnobex.model.Task
import androidx.room.CoroutinesRoom

internal suspend fun deleteTasks(tasks: List<Task>, viewModel: TaskViewModel) {
    for (task in tasks) {
        AlarmScheduler.schedule(viewModel.getApplication(), task)
    }
    val repository = viewModel.getRepository()
    CoroutinesRoom.execute(
        repository.getDatabase(),
        true,
        TaskDbCallable(repository, 1, tasks.map { it.id })
    )
}
