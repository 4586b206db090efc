/*
 * Performs one write on a single task inside its own Room transaction, chosen by kind: 0 inserts
 * through the DAO's insertAdapter and returns the new row id as a Long, 1 deletes and any other
 * kind updates, both through writeTask and returning Unit. Each path commits only when the write
 * returns normally; an exception skips setTransactionSuccessful, and endTransaction in the finally
 * block rolls back.
 */
package app.taskquery;

import com.galnobex.model.Task;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import workdb.InsertAdapter;

public final class TaskWriteCallable implements Callable {

    public final int kind;
    public final Task task;
    public final TaskDao_Impl dao;

    public TaskWriteCallable(TaskDao_Impl dao, Task task, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.task = task;
    }

    // Kind 1 deletes the task, any other kind updates it.
    public final Unit writeTask() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 1: {
                RoomDatabase supportDatabase = this.dao.database;
                supportDatabase.beginTransaction();
                try {
                    this.dao.deleteAdapter.handle(this.task);
                    supportDatabase.setTransactionSuccessful();
                } finally {
                    supportDatabase.endTransaction();
                }
                return unit;
            }
            default: {
                RoomDatabase supportDatabase = this.dao.database;
                supportDatabase.beginTransaction();
                try {
                    this.dao.updateAdapter.handle(this.task);
                    supportDatabase.setTransactionSuccessful();
                } finally {
                    supportDatabase.endTransaction();
                }
                return unit;
            }
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                RoomDatabase supportDatabase = this.dao.database;
                supportDatabase.beginTransaction();
                Long rowId;
                try {
                    InsertAdapter adapter = this.dao.insertAdapter;
                    // The inner finally releases the statement even when bind or executeInsert
                    // throws, before the outer finally ends the transaction.
                    SupportSQLiteStatement statement = adapter.acquire();
                    long insertedId;
                    try {
                        adapter.bind(statement, this.task);
                        // executeInsert returns the row id of the inserted row, which is boxed
                        // into rowId below.
                        insertedId = statement.executeInsert();
                    } finally {
                        adapter.release(statement);
                    }
                    rowId = insertedId;
                    supportDatabase.setTransactionSuccessful();
                } finally {
                    supportDatabase.endTransaction();
                }
                return rowId;
            }
            case 1:
                // Kinds 1 and 2 both go through writeTask, which branches on kind again to pick
                // delete or update.
                writeTask();
                return Unit.INSTANCE;
            default:
                writeTask();
                return Unit.INSTANCE;
        }
    }
}
