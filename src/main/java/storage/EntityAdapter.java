package storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

/**
 * Room's EntityDeletionOrUpdateAdapter as the decompiled code extends it (R8 merged it with the
 * insertion adapter and left a kind argument, which is not used).
 */
public abstract class EntityAdapter extends EntityDeletionOrUpdateAdapter<Object> {

    public EntityAdapter(RoomDatabase db, int kind) {
        super(db);
    }

    /** Only the dead WorkManager copy in RegistryHolder inserts through this type. */
    public final void insert(Object entity) {
        throw new UnsupportedOperationException("dead copy");
    }
}
