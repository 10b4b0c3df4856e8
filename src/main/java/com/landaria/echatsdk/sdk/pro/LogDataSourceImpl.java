/*
 * Stores LogModel records in the logs table through Room adapters built in the constructor and
 * reads them back with hand-written queries. Insert, update and delete each run in their own
 * transaction and bind values through bindLog and ChatDaoImpl.bindString. loadAll filters on the
 * upload flag, and count returns the number of rows. The two boolean fields are stored as 0 or 1
 * and read back as booleans by comparing with 0.
 */
package com.landaria.echatsdk.sdk.pro;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.landaria.echatsdk.datalib.entity.LogModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the `logs` table of LogDataBase.
 */
public class LogDataSourceImpl implements LogDataSource {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<LogModel> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<LogModel> updateAdapter;
    public final EntityDeletionOrUpdateAdapter<LogModel> deleteAdapter;

    public LogDataSourceImpl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<LogModel>(db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a new log gets a generated id, while a
                // stored id replaces its row.
                return "INSERT OR REPLACE INTO `logs`(`id`,`crashPath`,`logPath`,`url`,`errorMessage`,`hasEChat`,`isUpload`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LogModel value) {
                bindLog(stmt, value);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<LogModel>(db) {
            @Override
            public String createQuery() {
                // Parameter 9, after the eight SET values, is the id that selects the row.
                return "UPDATE OR ABORT `logs` SET `id` = ?,`crashPath` = ?,`logPath` = ?,`url` = ?,`errorMessage` = ?,`hasEChat` = ?,`isUpload` = ?,`createTime` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LogModel value) {
                bindLog(stmt, value);
                stmt.bindLong(9, value.getId());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<LogModel>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `logs` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LogModel value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }

    /**
     * The index order follows both the insert column list and the update SET list: 1 is id and 8
     * is createTime.
     */
    public static void bindLog(SupportSQLiteStatement stmt, LogModel value) {
        stmt.bindLong(1, value.getId());
        ChatDaoImpl.bindString(stmt, 2, value.getCrashPath());
        ChatDaoImpl.bindString(stmt, 3, value.getLogPath());
        ChatDaoImpl.bindString(stmt, 4, value.getUrl());
        ChatDaoImpl.bindString(stmt, 5, value.getErrorMessage());
        // Booleans bind as 1 for true and 0 for false, the same values that loadAll binds for its
        // filter.
        stmt.bindLong(6, value.isHasEChat() ? 1 : 0);
        stmt.bindLong(7, value.isUpload() ? 1 : 0);
        stmt.bindLong(8, value.getCreateTime());
    }

    @Override
    public Long insert(LogModel logModel) {
        db.beginTransaction();
        try {
            // Returns the rowid of the inserted row; the log object keeps the id it had.
            long id = insertAdapter.insertAndReturnId(logModel);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int update(LogModel logModel) {
        db.beginTransaction();
        try {
            // Returns 0 when no row holds the log's id.
            int count = updateAdapter.handle(logModel);
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<LogModel> loadAll(boolean isUpload) {
        // Takes one parameter, the upload flag; rows come back oldest createTime first, so for
        // false the earliest logs with isUpload 0 lead.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM logs WHERE isUpload = ? ORDER BY createTime ASC", 1);
        query.bindLong(1, isUpload ? 1 : 0);
        Cursor cursor = db.query(query);
        try {
            List<LogModel> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                LogModel log = new LogModel();
                log.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                log.setCrashPath(cursor.getString(cursor.getColumnIndexOrThrow("crashPath")));
                log.setLogPath(cursor.getString(cursor.getColumnIndexOrThrow("logPath")));
                log.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
                log.setErrorMessage(cursor.getString(cursor.getColumnIndexOrThrow("errorMessage")));
                // Any nonzero stored value reads back as true.
                log.setHasEChat(cursor.getInt(cursor.getColumnIndexOrThrow("hasEChat")) != 0);
                log.setUpload(cursor.getInt(cursor.getColumnIndexOrThrow("isUpload")) != 0);
                log.setCreateTime(cursor.getLong(cursor.getColumnIndexOrThrow("createTime")));
                result.add(log);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public int count() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM logs", 0);
        Cursor cursor = db.query(query);
        try {
            // COUNT returns a row even for an empty table, giving 0 in that case.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public int delete(LogModel logModel) {
        db.beginTransaction();
        try {
            // Deletes by id alone and returns 0 when no such row exists.
            int count = deleteAdapter.handle(logModel);
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }
}
