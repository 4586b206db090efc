package workdb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A SharedSQLiteStatement that TaskDao builds and never acquires, so it has no SQL.
 */
public final class DaoStatement extends SharedSQLiteStatement {

    public DaoStatement(Object owner, RoomDatabase db, int kind) {
        super(db);
    }

    @Override
    protected String createQuery() {
        throw new UnsupportedOperationException("never acquired");
    }
}
