package storage;

import androidx.room.RoomDatabase;

/**
 * The decompiled Room code's name for androidx.room.RoomDatabase (also imported as
 * database.SupportDatabase). The app's AppDatabase extends it; every member used is RoomDatabase's.
 */
public abstract class SupportDatabase extends RoomDatabase {
}
