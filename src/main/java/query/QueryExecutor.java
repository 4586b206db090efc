package query;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.taskquery.SqlStatement;

/** Runs a DAO statement on the database: Room's DBUtil.query, no cancellation signal. */
public final class QueryExecutor {

    private QueryExecutor() {
    }

    public static Cursor query(RoomDatabase db, SqlStatement statement) {
        return DBUtil.query(db, statement.query, false, null);
    }
}
