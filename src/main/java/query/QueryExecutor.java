package query;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.taskquery.SqlStatement;

/** androidx.room.util.DBUtil.query for the decompiled DAO (also imported as dbquery.QueryExecutor). */
public final class QueryExecutor {

    private QueryExecutor() {
    }

    public static Cursor query(RoomDatabase db, SqlStatement statement) {
        return DBUtil.query(db, statement.query, false, null);
    }
}
