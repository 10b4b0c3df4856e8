/*
 * Room database for the SDK's config, wait-queue, file, chat message, chat and staff tables,
 * accessed through the abstract DAO getters. getInstance builds one shared instance lazily using
 * double-checked locking on a volatile field. createDatabase registers two migrations and falls
 * back to dropping and recreating the tables when no migration path matches. It also permits
 * queries on the main thread.
 */
package com.landaria.echatsdk.datalib;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.landaria.echatsdk.sdk.pro.DatabaseMigration1;
import com.landaria.echatsdk.sdk.pro.DatabaseMigration2;
import com.landaria.echatsdk.sdk.pro.WaitQueueDao;
import com.landaria.echatsdk.sdk.pro.FileDataDao;
import com.landaria.echatsdk.sdk.pro.ChatDao;
import com.landaria.echatsdk.sdk.pro.ConfigMessageDao;
import com.landaria.echatsdk.sdk.pro.StaffStore;
import com.landaria.echatsdk.sdk.pro.ChatMessageDao;

public abstract class EChatDatabase extends RoomDatabase {

    public static final String DB_NAME = "echat-db";

    public static volatile EChatDatabase instance;

    public static EChatDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (EChatDatabase.class) {
                if (instance == null) {
                    // The application context is passed so the database never holds a reference to
                    // a shorter-lived context such as an activity.
                    instance = createDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Builds a new database object on each call; only getInstance caches the result.
     */
    public static EChatDatabase createDatabase(Context applicationContext) {
        return Room.databaseBuilder(applicationContext,
                EChatDatabase.class,
                DB_NAME)
                .addMigrations(new DatabaseMigration1(), new DatabaseMigration2())
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();
    }

    public abstract ConfigMessageDao configMessageDao();

    public abstract WaitQueueDao waitQueueDao();

    public abstract FileDataDao fileDataDao();

    public abstract ChatMessageDao chatMessageDao();

    public abstract ChatDao chatDao();

    public abstract StaffStore staffStore();
}
