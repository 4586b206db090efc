package storage;

import androidx.room.RoomSQLiteQuery;

import app.taskquery.SqlStatement;

/**
 * A RoomSQLiteQuery acquired for a DAO query: argument count first, then the SQL.
 */
public final class QueryStatement extends SqlStatement {

    private QueryStatement(RoomSQLiteQuery query) {
        super(query);
    }

    public static QueryStatement acquire(int argCount, String sql) {
        return new QueryStatement(RoomSQLiteQuery.acquire(sql, argCount));
    }
}
