/*
 * Hands the task to AlarmScheduler.schedule, then runs TaskWriteCallable with argument 1 inside a
 * Room transaction, where insertTask passes 0.
 */
package app.tasks2

import app.finance.AlarmScheduler
import app.taskquery.TaskWriteCallable
import com.galnobex.model.Task
import androidx.room.CoroutinesRoom

internal suspend fun deleteTask(viewModel: TaskViewModel, task: Task) {
    AlarmScheduler.schedule(viewModel.getApplication(), task)
    val repository = viewModel.getRepository()
    CoroutinesRoom.execute(
        repository.getDatabase(),
        true,
        TaskWriteCallable(repository, task, 1)
    )
}
