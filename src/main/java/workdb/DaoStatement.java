package workdb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A generated SharedSQLiteStatement of a DAO write query whose method and SQL R8 removed; TaskDao
 * builds it and never acquires it.
 */
public final class DaoStatement extends SharedSQLiteStatement {

    public DaoStatement(Object owner, RoomDatabase db, int kind) {
        super(db);
    }

    @Override
    protected String createQuery() {
        throw new UnsupportedOperationException("SQL removed by R8");
    }
}
