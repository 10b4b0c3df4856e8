/*
 * Room database implementation for a single `logs` table holding LogModel rows. createOpenHelper
 * wraps a RoomOpenHelper delegate at schema version 2. The delegate creates the table and Room's
 * master table on first use, checks the on-disk schema after a migration, and on open records the
 * database and starts the invalidation tracker. The helper comes from the factory in the passed
 * configuration, built with that configuration's context and name. clearAllTables and getLogDao
 * both work through this helper; getLogDao hands out one lazily built LogDataSourceImpl.
 */
package com.landaria.echatsdk.datalib;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.landaria.echatsdk.sdk.pro.LogDataSource;
import com.landaria.echatsdk.sdk.pro.LogDataSourceImpl;

import java.util.HashMap;
import java.util.HashSet;

public class LogDataBase_Impl extends LogDataBase {
  /**
   * Volatile so the unlocked read in getLogDao sees a fully built instance once another thread has
   * published it.
   */
  public volatile LogDataSource logDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash string after the delegate is the same one createAllTables writes into
    // room_master_table, and RoomOpenHelper compares the two when opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `crashPath` TEXT, `logPath` TEXT, `url` TEXT, `errorMessage` TEXT, `hasEChat` INTEGER NOT NULL, `isUpload` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is the primary key, so INSERT OR REPLACE keeps exactly one identity row
        // however often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"50b6ace8192f25bbdca256f6eeef8f9f\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the logs table is dropped; room_master_table stays in place.
        _db.execSQL("DROP TABLE IF EXISTS `logs`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the tracker set up before the loop, so both are in place when
        // the registered callbacks get onOpen.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Expected shape of logs. The boolean argument marks NOT NULL, and the last argument is
        // the primary-key position: 1 for id and 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsLogs = new HashMap<String, TableInfo.Column>(8);
        _columnsLogs.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLogs.put("crashPath", new TableInfo.Column("crashPath", "TEXT", false, 0));
        _columnsLogs.put("logPath", new TableInfo.Column("logPath", "TEXT", false, 0));
        _columnsLogs.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsLogs.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", false, 0));
        _columnsLogs.put("hasEChat", new TableInfo.Column("hasEChat", "INTEGER", true, 0));
        _columnsLogs.put("isUpload", new TableInfo.Column("isUpload", "INTEGER", true, 0));
        _columnsLogs.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogs = new TableInfo("logs", _columnsLogs, _foreignKeysLogs, _indicesLogs);
        final TableInfo _existingLogs = TableInfo.read(_db, "logs");
        // Any difference from the live table in columns, types, nullability or keys stops the open
        // with both descriptions in the message.
        if (! _infoLogs.equals(_existingLogs)) {
          throw new IllegalStateException("Migration didn't properly handle logs(com.landaria.echatsdk.datalib.entity.LogModel).\n"
                  + " Expected:\n" + _infoLogs + "\n"
                  + " Found:\n" + _existingLogs);
        }
      }
    }, "50b6ace8192f25bbdca256f6eeef8f9f", "6c750a8767b0684a3fc7820873d77ebe");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "logs");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, because the delete, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `logs`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, and the checkpoint cursor is closed at once. VACUUM is
      // issued only when no outer transaction is open, because SQLite refuses VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LogDataSource getLogDao() {
    // Fast path without locking; the synchronized block re-checks, so two racing threads still
    // create only one LogDataSourceImpl.
    if (logDao != null) {
      return logDao;
    } else {
      synchronized(this) {
        if(logDao == null) {
          logDao = new LogDataSourceImpl(this);
        }
        return logDao;
      }
    }
  }
}
