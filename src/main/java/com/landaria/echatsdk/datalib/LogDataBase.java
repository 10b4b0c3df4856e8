package com.landaria.echatsdk.datalib;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.landaria.echatsdk.sdk.pro.LogDataSource;

/**
 * Room database of the crash and log upload records (table logs, see LogDataBase_Impl).
 */
public abstract class LogDataBase extends RoomDatabase {

    public static final String DB_NAME = "echat-log-db";

    public static volatile LogDataBase instance;

    public static LogDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (LogDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), LogDataBase.class, DB_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract LogDataSource getLogDao();

    public LogDataSource logDataSource() {
        return getLogDao();
    }
}
