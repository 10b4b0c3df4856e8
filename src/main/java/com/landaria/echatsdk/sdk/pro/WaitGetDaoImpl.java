/*
 * Room-style DAO for the `wgets` table, which holds WaitGet rows with url, company id and visitor
 * id. The constructor builds an insertion adapter, a deletion adapter keyed by echatId, and a
 * shared delete-by-id statement. Each write runs in its own transaction committed only on success,
 * and getWaitList reads the whole table through readWaitGet.
 */
package com.landaria.echatsdk.sdk.pro;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.landaria.echatsdk.datalib.entity.WaitGet;

import java.util.ArrayList;
import java.util.List;

public class WaitGetDaoImpl implements WaitQueueDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<WaitGet> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<WaitGet> deletionAdapter;

    public final SharedSQLiteStatement deleteStatement;

    public WaitGetDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<WaitGet>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) writes an echatId of 0 as NULL rather than 0, so a new WaitGet does
                // not take key 0, and OR REPLACE overwrites any row whose key conflicts.
                return "INSERT OR REPLACE INTO `wgets`(`echatId`,`url`,`companyId`,`visitorId`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WaitGet value) {
                stmt.bindLong(1, value.getEchatId());
                if (value.getUrl() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUrl());
                }
                // companyId is a Long, so an unset company is stored as NULL rather than 0;
                // readWaitGet restores it as null.
                if (value.getCompanyId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getCompanyId());
                }
                if (value.getVisitorId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getVisitorId());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<WaitGet>(database) {
            @Override
            public String createQuery() {
                // Deletion matches on echatId only, so the other fields of the passed WaitGet do
                // not affect which row is removed.
                return "DELETE FROM `wgets` WHERE `echatId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WaitGet value) {
                stmt.bindLong(1, value.getEchatId());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM wgets WHERE echatId = ?";
                return _query;
            }
        };
    }

    @Override
    public List<Long> insertWaitGets(List<WaitGet> waitGets) {
        List<Long> tmpVal = null;
        this.database.beginTransaction();
        try {
            // The returned ids follow the order of the input list, one per element; an exception
            // rolls the whole batch back and propagates without returning.
            tmpVal = insertionAdapter.insertAndReturnIdsList(waitGets);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return (List<Long>) tmpVal;
    }

    @Override
    public int deleteWaitGets(List<WaitGet> waitGets) {
        int _total = 0;
        this.database.beginTransaction();
        try {
            // handleMultiple runs the delete once per element and returns the sum of affected
            // rows, so elements with no matching row add 0; for example, three items of which two
            // exist return 2.
            int _tmp = deletionAdapter.handleMultiple(waitGets);
            _total += _tmp;
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return _total;
    }

    @Override
    public int deleteByEchatId(Integer echatId) {
        int _result = 0;
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            // A null id binds SQL NULL, which `echatId = ?` never matches, so the call returns 0.
            if (echatId == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindLong(1, echatId);
            }
            _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            deleteStatement.release(_stmt);
        }
        return _result;
    }

    @Override
    public List<WaitGet> getWaitList() {
        String _sql = "SELECT * FROM wgets";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            // The list is sized from the cursor's row count before reading, and an empty table
            // yields an empty list, never null.
            final List<WaitGet> _result = new ArrayList<WaitGet>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WaitGet _item;
                _item = readWaitGet(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public final WaitGet readWaitGet(Cursor cursor) {
        final int _cursorIndexOfEchatId = cursor.getColumnIndex("echatId");
        final int _cursorIndexOfUrl = cursor.getColumnIndex("url");
        final int _cursorIndexOfCompanyId = cursor.getColumnIndex("companyId");
        final int _cursorIndexOfVisitorId = cursor.getColumnIndex("visitorId");
        final WaitGet _item = new WaitGet();
        final int _tmpEchatId;
        if (_cursorIndexOfEchatId != -1) {
            _tmpEchatId = cursor.getInt(_cursorIndexOfEchatId);
            _item.setEchatId(_tmpEchatId);
        }
        final String _tmpUrl;
        if (_cursorIndexOfUrl != -1) {
            _tmpUrl = cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
        }
        final Long _tmpCompanyId;
        if (_cursorIndexOfCompanyId != -1) {
            // companyId is read with an isNull check because getLong would turn NULL into 0; url
            // and visitorId need no check since getString already returns null for NULL.
            if (cursor.isNull(_cursorIndexOfCompanyId)) {
                _tmpCompanyId = null;
            } else {
                _tmpCompanyId = cursor.getLong(_cursorIndexOfCompanyId);
            }
            _item.setCompanyId(_tmpCompanyId);
        }
        final String _tmpVisitorId;
        if (_cursorIndexOfVisitorId != -1) {
            _tmpVisitorId = cursor.getString(_cursorIndexOfVisitorId);
            _item.setVisitorId(_tmpVisitorId);
        }
        return _item;
    }
}
