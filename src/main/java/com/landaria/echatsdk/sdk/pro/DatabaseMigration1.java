/*
 * Room calls migrate once while upgrading a version-1 database, executing the SQL that
 * EChatDatabase_Impl.createTableSql returns for staffs.
 */
package com.landaria.echatsdk.sdk.pro;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

import com.landaria.echatsdk.datalib.EChatDatabase_Impl;

/**
 * Schema 1 to 2: adds the staffs table.
 */
public class DatabaseMigration1 extends Migration {

    public DatabaseMigration1() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL(EChatDatabase_Impl.createTableSql("staffs"));
    }
}
