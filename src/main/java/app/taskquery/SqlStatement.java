package app.taskquery;

import androidx.room.RoomSQLiteQuery;

/**
 * A Room query with its bind arguments (androidx.room.RoomSQLiteQuery, which is final, so it is
 * held). storage.QueryStatement acquires one.
 */
public class SqlStatement {

    public final RoomSQLiteQuery query;

    public SqlStatement(RoomSQLiteQuery query) {
        this.query = query;
    }

    public final void bindLong(int index, long value) {
        query.bindLong(index, value);
    }

    public final void bindString(int index, String value) {
        query.bindString(index, value);
    }

    public final void bindDouble(int index, double value) {
        query.bindDouble(index, value);
    }

    public final void bindNull(int index) {
        query.bindNull(index);
    }

    public final void release() {
        query.release();
    }
}
