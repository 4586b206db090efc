package app.tasks2

import app.finance.AlarmScheduler
import app.taskquery.TaskWriteCallable
import com.galnobex.model.Task
import p2.f_2

internal suspend fun saveTask(viewModel: TaskViewModel, task: Task) {
    // The alarm is set first, so it stays set even if the write throws.
    AlarmScheduler.schedule(viewModel.getApplication(), task)
    val repository = viewModel.getRepository()
    f_2.h(
        repository.getDatabase(),
        TaskWriteCallable(repository, task, 1)
    )
}
