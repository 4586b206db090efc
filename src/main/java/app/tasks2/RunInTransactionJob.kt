package app.tasks2

import app.taskquery.TaskFlowInvoker
import com.galnobex.model.Task
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import l.g_2
import r1.c0_2
import r1.j0_2

internal suspend fun runInTransaction(viewModel: TaskViewModel, tasks: List<Task>): Any? {
    val repository = viewModel.getRepository()
    val database = repository.getDatabase()
    val transactionBlock = c0_2(database, TaskFlowInvoker(repository, tasks), null)
    val context = coroutineContext
    // Use the dispatcher of an enclosing transaction if there is one, else start one on the transaction executor
    val transactionDispatcher = context[j0_2.s]?.q
    if (transactionDispatcher != null) {
        return withContext(transactionDispatcher, transactionBlock)
    }
    // Suspends until the executor work resumes the continuation; this block sets only the failure
    // result.
    return suspendCancellableCoroutine { continuation ->
        try {
            database.c.execute(g_2(context, continuation, database, transactionBlock))
        } catch (e: RejectedExecutionException) {
            // The executor can refuse work, for example after shutdown; the caller then sees
            // cancellation with IllegalStateException.
            continuation.cancel(
                IllegalStateException("Unable to acquire a thread to perform the database transaction.", e)
            )
        }
    }
}
