package com.landaria.echatsdk.sdk.pro;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

import com.landaria.echatsdk.datalib.EChatDatabase_Impl;

/**
 * Schema 2 to 3: adds the wgets table (unread-message files still to fetch).
 */
public class DatabaseMigration2 extends Migration {

    public DatabaseMigration2() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL(EChatDatabase_Impl.createTableSql("wgets"));
    }
}
