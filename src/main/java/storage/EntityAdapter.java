package storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

/**
 * Room's EntityDeletionOrUpdateAdapter for the DAOs' update and delete adapters (the kind argument
 * is not read).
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
