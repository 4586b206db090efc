/*
 * Runs TaskWriteCallable with argument 0 in a Room transaction and returns a copy of the task
 * carrying the returned id.
 */
package app.tasks2

import app.taskquery.TaskWriteCallable
import com.galnobex.model.Task
import androidx.room.CoroutinesRoom

internal suspend fun insertTask(task: Task, viewModel: TaskViewModel): Task {
    val repository = viewModel.getRepository()
    // A result that is not a Number makes this cast throw.
    val insertedId = (CoroutinesRoom.execute(
        repository.getDatabase(),
        true,
        TaskWriteCallable(repository, task, 0)
    ) as Number).toLong()
    return task.copy(id = insertedId)
}
