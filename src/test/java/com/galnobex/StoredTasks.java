/*
 * Reaches the task DAO through the database singleton and runs each suspend call to completion on
 * the calling thread with runBlocking. task() builds sample rows for insert(). closeDatabase()
 * drops the singleton between tests. waitFor() polls a condition while draining the main looper.
 */
package com.galnobex;

import android.content.Context;
import android.os.Looper;

import com.galnobex.database.AppDatabase;
import com.galnobex.database.TaskDao;
import com.galnobex.model.Task;
import com.galnobex.model.TaskStatus;
import com.galnobex.model.TaskType;

import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: tasks in the app's database, and waiting for the app's coroutines. */
public final class StoredTasks {
    private StoredTasks() {
    }

    public static Task task(String title, TaskStatus status) {
        // Id 0 lets the insert assign one; only a COMPLETED task gets a nonzero value (3_000) in
        // the third trailing long, the others 0.
        return new Task(0, title, "", TaskType.CUSTOM, status, 12.5, "CNY", 10, 0, "", "", 1, 9, 0, true, 0,
                1_000L, 2_000L, status == TaskStatus.COMPLETED ? 3_000L : 0L, "blue");
    }

    public static void insert(Context context, Task... tasks) {
        TaskDao dao = AppDatabase.getDatabase(context).taskDao();
        for (Task task : tasks) {
            // Each insert blocks until it finishes, so the tasks are stored in argument order.
            run((scope, continuation) -> dao.insertTaskAsync(task, (kotlin.coroutines.Continuation) continuation));
        }
    }

    public static List<Task> all(Context context) {
        TaskDao dao = AppDatabase.getDatabase(context).taskDao();
        return run((scope, continuation) -> dao.getTasksByDueDay((kotlin.coroutines.Continuation) continuation));
    }

    public static void deleteAll(Context context) {
        TaskDao dao = AppDatabase.getDatabase(context).taskDao();
        // all() is read once up front; each task is then deleted in its own blocking call.
        for (Task task : all(context)) {
            run((scope, continuation) -> dao.deleteTask(task, (kotlin.coroutines.Continuation) continuation));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T run(Function2 block) {
        try {
            // The lambda hands runBlocking's continuation straight to the suspend function; the
            // result is cast unchecked, so a wrong T fails only at the caller.
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (the IO work runs on its own threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5_000;
        // Gives up after about 5 seconds, polling every 10 ms; the final assert checks the
        // condition once more.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static void closeDatabase() {
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            // Clearing the static field after close keeps the closed instance from being handed
            // out through it again.
            AppDatabase.instance = null;
        }
    }
}
