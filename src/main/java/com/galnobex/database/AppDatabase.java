package com.galnobex.database;

import android.content.Context;

import androidx.room.Room;

import app.taskquery.RegistryHolder;

import androidx.room.RoomDatabase;

/**
 * The app's Room database "galnobex_database" (tables tasks and credit_cards). Room builds the
 * generated AppDatabase_Impl; one instance per process.
 */
public abstract class AppDatabase extends RoomDatabase {

    public static volatile AppDatabase instance;

    /** The task DAO (its implementation is Room's generated app.taskquery.TaskDao_Impl). */
    public abstract TaskDao taskDao();

    /** The credit-card DAO (Room's generated implementation). */
    public abstract RegistryHolder cardDao();

    public static AppDatabase getDatabase(Context context) {
        AppDatabase current = instance;
        if (current != null) {
            return current;
        }
        synchronized (AppDatabase.class) {
            if (instance == null) {
                instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "galnobex_database")
                        .fallbackToDestructiveMigration()
                        .build();
            }
            return instance;
        }
    }
}
