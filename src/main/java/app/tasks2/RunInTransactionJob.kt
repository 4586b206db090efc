package app.tasks2

import app.taskquery.TaskFlowInvoker
import com.galnobex.model.Task
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal suspend fun runInTransaction(viewModel: TaskViewModel, tasks: List<Task>): Any? {
    val repository = viewModel.getRepository()
    val database = repository.getDatabase()
    return repository.processTasks(tasks)
}
