package app.tasks2

import app.finance.AlarmScheduler
import app.taskquery.TaskDbCallable
import com.galnobex.model.Task
import p2.f_2

internal suspend fun saveTasks(tasks: List<Task>, viewModel: TaskViewModel) {
    // Every alarm is scheduled before the single database call for the list.
    for (task in tasks) {
        AlarmScheduler.schedule(viewModel.getApplication(), task)
    }
    val repository = viewModel.getRepository()
    f_2.h(
        repository.getDatabase(),
        TaskDbCallable(repository, 1, tasks.map { it.id })
    )
}
