/*
 * Opens the SQLite file named in Room's configuration at schema version 1, creating the tasks and
 * credit_cards tables on first use and recording the identity hash that Room checks on later
 * opens. The open helper's delegate runs Room's create, drop and open steps and passes each on to
 * any registered callbacks. The invalidation tracker watches both tables so that observed queries
 * refresh after writes. Each DAO is built once per database on its first request and then reused.
 */
package com.galnobex.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.taskquery.RegistryHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's generated implementation of AppDatabase (written in the generated form: Room's processor
 * runs over Java sources annotated for it, and the DAOs here are already the generated code).
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * It is written into room_master_table on creation and given to RoomOpenHelper as both the
     * current and the legacy hash, so a file whose stored hash differs is rejected when opened.
     */
    private static final String IDENTITY_HASH = "6b1f3a0c2e9d4f5a8b7c6d5e4f3a2b1c";

    /**
     * These are volatile so that the unlocked first read in taskDao() and cardDao() sees a DAO
     * fully built by another thread.
     */
    private volatile TaskDao _taskDao;
    private volatile RegistryHolder _cardDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The schema is version 1, and when a stored file has another version, the destructive
        // fallback set in AppDatabase makes Room drop and recreate both tables.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every column is NOT NULL, so an insert fails when any field maps to null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tasks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `amount` REAL NOT NULL, `currency` TEXT NOT NULL, `dueDay` INTEGER NOT NULL, `billingDay` INTEGER NOT NULL, `bankName` TEXT NOT NULL, `cardLastFour` TEXT NOT NULL, `reminderDaysBefore` INTEGER NOT NULL, `reminderHour` INTEGER NOT NULL, `reminderMinute` INTEGER NOT NULL, `repeatMonthly` INTEGER NOT NULL, `customDate` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `completedAt` INTEGER NOT NULL, `colorTag` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `credit_cards` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bankName` TEXT NOT NULL, `cardLastFour` TEXT NOT NULL, `billingDay` INTEGER NOT NULL, `dueDay` INTEGER NOT NULL, `cardType` TEXT NOT NULL, `colorTag` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single hash row however often this runs.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `tasks`");
                db.execSQL("DROP TABLE IF EXISTS `credit_cards`");
                // Registered callbacks hear of the destructive migration only after both tables
                // are gone.
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback c : callbacks) {
                        c.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback c : callbacks) {
                        c.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database handle and the invalidation tracker are set up before the callbacks
                // run, so a callback's queries and observers already work.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback c : callbacks) {
                        c.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // This removes Room's FTS sync triggers before a migration, and this schema
                // creates none.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, and only tasks and credit_cards are watched, so
        // writes to either one notify their observed queries.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "tasks", "credit_cards");
    }

    @Override
    public void clearAllTables() {
        // This throws on the main thread, since clearing both tables blocks on disk.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure leaves neither table cleared.
            super.beginTransaction();
            db.execSQL("DELETE FROM `tasks`");
            db.execSQL("DELETE FROM `credit_cards`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run after the transaction ends, whether it succeeded or
            // not. VACUUM is skipped while an outer transaction is still open, because SQLite
            // refuses it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // Neither DAO needs a type converter.
        converters.put(TaskDao.class, Collections.<Class<?>>emptyList());
        converters.put(RegistryHolder.class, Collections.<Class<?>>emptyList());
        return converters;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return new ArrayList<>();
    }

    @Override
    public TaskDao taskDao() {
        if (_taskDao != null) {
            return _taskDao;
        }
        // This is double-checked locking: the lock is taken only until the DAO exists, and the
        // inner null test stops two threads from each building one.
        synchronized (this) {
            if (_taskDao == null) {
                _taskDao = new app.taskquery.TaskDao_Impl(this);
            }
            return _taskDao;
        }
    }

    @Override
    public RegistryHolder cardDao() {
        if (_cardDao != null) {
            return _cardDao;
        }
        synchronized (this) {
            if (_cardDao == null) {
                // It uses the same lazy, once-only construction as taskDao().
                _cardDao = new RegistryHolder(this, 0);
            }
            return _cardDao;
        }
    }
}
