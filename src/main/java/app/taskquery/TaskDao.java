package app.taskquery;

import android.os.CancellationSignal;

import com.galnobex.model.Task;

import converters.CallbackHolder;

import coroutines.Continuation;

import storage.QueryStatement;
import storage.SupportDatabase;

import workdb.ActivityScopeHelper;
import workdb.DaoStatement;
import workdb.InsertAdapter;

/**
 * Reads go through executeQuery, with a new CancellationSignal per call; writes go through
 * executeWrite.
 */
public final class TaskDao {

    public final CallbackHolder lock = new CallbackHolder(1);
    public final InsertAdapter insertAdapter;
    public final TaskMutationAdapter deleteAdapter;
    public final TaskMutationAdapter updateAdapter;
    public final SupportDatabase database;

    public TaskDao(SupportDatabase supportSQLiteDatabase) {
        super();
        this.database = supportSQLiteDatabase;
        // Adapter kinds: insert uses 8, delete uses TaskMutationAdapter kind 0, and update uses
        // kind 1.
        this.insertAdapter = new InsertAdapter(this, supportSQLiteDatabase, 8);
        this.deleteAdapter = new TaskMutationAdapter(this, supportSQLiteDatabase, 0);
        this.updateAdapter = new TaskMutationAdapter(this, supportSQLiteDatabase, 1);
        new DaoStatement(this, supportSQLiteDatabase, 1);
    }

    public final Object getActiveTasks(Continuation continuation) {
        // Compares against the status enum name that the update adapter stores as text.
        return ActivityScopeHelper.executeQuery(this.database, new CancellationSignal(), new TaskLoader(this, QueryStatement.acquire(0, "SELECT * FROM tasks WHERE status != 'COMPLETED'"), 5), continuation);
    }

    public final Object getTasksByDueDay(Continuation continuation) {
        return ActivityScopeHelper.executeQuery(this.database, new CancellationSignal(), new TaskLoader(this, QueryStatement.acquire(0, "SELECT * FROM tasks ORDER BY dueDay ASC"), 6), continuation);
    }

    public final Object getTaskById(long j, Continuation continuation) {
        QueryStatement queryStatement = QueryStatement.acquire(1, "SELECT * FROM tasks WHERE id = ?");
        // The single placeholder takes the id at index 1.
        queryStatement.bindLong(1, j);
        return ActivityScopeHelper.executeQuery(this.database, new CancellationSignal(), new TaskLoader(this, queryStatement, 3), continuation);
    }

    public final Object updateTask(Task task, Continuation continuation) {
        // Kind 2 sends TaskWriteCallable down its update path.
        return ActivityScopeHelper.executeWrite(this.database, new TaskWriteCallable(this, task, 2), continuation);
    }
}
