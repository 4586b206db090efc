/*
 * Implements the task DAO over one RoomDatabase. One-shot reads wrap a QueryStatement in a
 * TaskLoader and suspend through RoomCoroutines. Observed lists give a TaskLoader to the
 * invalidation tracker, which builds LiveData over the tasks table. Writes wrap the task or id
 * list in a callable for executeWrite, and processTasks runs inside a transaction. Enum columns
 * are compared by name() in SQL, the same text form that TaskEnumConverter reads back.
 */
package app.taskquery;

import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabaseKt;

import com.galnobex.model.Task;
import com.galnobex.model.TaskStatus;
import com.galnobex.model.TaskType;

import java.util.List;


import kotlin.coroutines.Continuation;

import storage.QueryStatement;
import androidx.room.RoomDatabase;

import app.lifecycle.RoomCoroutines;
import workdb.DaoStatement;
import workdb.InsertAdapter;

/**
 * Reads go through executeQuery, with a new CancellationSignal per call; writes go through
 * executeWrite.
 */
public final class TaskDao_Impl implements com.galnobex.database.TaskDao {

    /**
     * Its methods are static and it has no fields, so this instance carries no state.
     */
    public final TaskEnumConverter converter = new TaskEnumConverter();
    public final InsertAdapter insertAdapter;
    public final TaskMutationAdapter deleteAdapter;
    public final TaskMutationAdapter updateAdapter;
    /**
     * Every query, adapter and transaction below uses this one database.
     */
    public final RoomDatabase database;

    public TaskDao_Impl(RoomDatabase database) {
        super();
        this.database = database;
        // Adapter kinds: insert uses 8, delete uses TaskMutationAdapter kind 0, and update uses
        // kind 1.
        this.insertAdapter = new InsertAdapter(this, database, 8);
        this.deleteAdapter = new TaskMutationAdapter(this, database, 0);
        this.updateAdapter = new TaskMutationAdapter(this, database, 1);
        new DaoStatement(this, database, 1);
    }

    /**
     * The query has no placeholder, so acquire gets 0. The new CancellationSignal lets cancelling
     * the calling coroutine cancel this read.
     */
    public final Object getActiveTasks(Continuation continuation) {
        // Compares against the status enum name that the update adapter stores as text.
        return RoomCoroutines.executeQuery(this.database, new CancellationSignal(), new TaskLoader(this, QueryStatement.acquire(0, "SELECT * FROM tasks WHERE status != 'COMPLETED'"), 5), continuation);
    }

    public final Object getTasksByDueDay(Continuation<? super List<Task>> continuation) {
        // The same SQL as getAll, but read once rather than observed.
        return RoomCoroutines.executeQuery(this.database, new CancellationSignal(), new TaskLoader(this, QueryStatement.acquire(0, "SELECT * FROM tasks ORDER BY dueDay ASC"), 6), continuation);
    }

    /**
     * The count given to acquire matches the number of ? marks, as it does in every query here.
     */
    public final Object getTaskById(long id, Continuation continuation) {
        QueryStatement queryStatement = QueryStatement.acquire(1, "SELECT * FROM tasks WHERE id = ?");
        // The single placeholder takes the id at index 1.
        queryStatement.bindLong(1, id);
        return RoomCoroutines.executeQuery(this.database, new CancellationSignal(), new TaskLoader(this, queryStatement, 3), continuation);
    }

    public final Object updateTask(Task task, Continuation continuation) {
        // Kind 2 sends TaskWriteCallable down its update path.
        return RoomCoroutines.executeWrite(this.database, new TaskWriteCallable(this, task, 2), continuation);
    }

    public final RoomDatabase getDatabase() {
        return this.database;
    }

    // Observed lists: the statement stays with the TaskLoader, which releases it in finalize().
    public final LiveData<List<Task>> getAll() {
        // While the LiveData is active, the tracker re-runs the loader each time the tasks table
        // changes. The false means the query runs outside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"tasks"}, false, new TaskLoader(this, QueryStatement.acquire(0, "SELECT * FROM tasks ORDER BY dueDay ASC"), 0));
    }

    public final LiveData<List<Task>> getByStatus(TaskStatus status) {
        QueryStatement queryStatement = QueryStatement.acquire(1, "SELECT * FROM tasks WHERE status = ? ORDER BY dueDay ASC");
        // Binds the enum's name, the form TaskEnumConverter turns back with valueOf. For example,
        // TaskStatus.COMPLETED matches only rows storing the text COMPLETED.
        queryStatement.bindString(1, status.name());
        return this.database.getInvalidationTracker().createLiveData(new String[]{"tasks"}, false, new TaskLoader(this, queryStatement, 1));
    }

    public final LiveData<List<Task>> getByType(TaskType type) {
        QueryStatement queryStatement = QueryStatement.acquire(1, "SELECT * FROM tasks WHERE type = ? ORDER BY dueDay ASC");
        queryStatement.bindString(1, type.name());
        return this.database.getInvalidationTracker().createLiveData(new String[]{"tasks"}, false, new TaskLoader(this, queryStatement, 2));
    }

    public final LiveData<List<Task>> getByTypes(TaskType first, TaskType second) {
        // There are two placeholders. Passing the same type twice just matches that one type.
        QueryStatement queryStatement = QueryStatement.acquire(2, "SELECT * FROM tasks WHERE type IN (?, ?) ORDER BY dueDay ASC");
        queryStatement.bindString(1, first.name());
        queryStatement.bindString(2, second.name());
        return this.database.getInvalidationTracker().createLiveData(new String[]{"tasks"}, false, new TaskLoader(this, queryStatement, 7));
    }

    public final Object insertTaskAsync(Task task, Continuation continuation) {
        // Kind 0 here, 1 in deleteTask and 2 in updateTask select which write the same callable
        // class performs.
        return RoomCoroutines.executeWrite(this.database, new TaskWriteCallable(this, task, 0), continuation);
    }

    public final Object deleteTask(Task task, Continuation continuation) {
        return RoomCoroutines.executeWrite(this.database, new TaskWriteCallable(this, task, 1), continuation);
    }

    public final Object deleteTasksByIds(List ids, Continuation continuation) {
        // The whole id list goes to one TaskDbCallable, so the deletion is a single write call.
        return RoomCoroutines.executeWrite(this.database, new TaskDbCallable(this, 1, ids), continuation);
    }

    // @Transaction: AppUtils.processTasks runs inside withTransaction.
    public final Object processTasks(List tasks, Continuation continuation) {
        // withTransaction commits only if TaskFlowInvoker completes. An exception rolls back every
        // change it made.
        return RoomDatabaseKt.withTransaction(this.database, new TaskFlowInvoker(this, tasks), continuation);
    }
}
