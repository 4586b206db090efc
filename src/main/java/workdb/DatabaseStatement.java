package workdb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/* Name used only by a dead library copy (app/taskquery/RegistryHolder.java): only the members that copy uses. */
/** WorkManager SystemIdInfoDao_Impl's delete statements. */
public final class DatabaseStatement extends SharedSQLiteStatement {
    public DatabaseStatement(RoomDatabase db, int kind) {
        super(db);
    }

    @Override
    protected String createQuery() {
        throw new UnsupportedOperationException("dead copy");
    }
}
