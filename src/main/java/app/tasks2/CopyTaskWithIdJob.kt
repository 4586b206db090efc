package app.tasks2

import app.taskquery.TaskWriteCallable
import com.galnobex.model.Task
import p2.f_2

internal suspend fun copyTaskWithId(task: Task, viewModel: TaskViewModel): Task {
    val repository = viewModel.getRepository()
    // The write returns the new row id as a Number, which the copy takes.
    val insertedId = (f_2.h(
        repository.getDatabase(),
        TaskWriteCallable(repository, task, 0)
    ) as Number).toLong()
    return task.copy(id = insertedId)
}
