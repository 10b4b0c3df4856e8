/*
 * Keeps ConfigMessage objects in Room through three adapters built in the constructor, which all
 * bind with bindConfig. Every read goes through the query helper, which turns rows back into
 * objects. The data map crosses the database as text: JsonMapUtils.toJson converts it on the way
 * in and fromJson on the way out. Parameter binding and null text reuse ChatDaoImpl's static
 * helpers. Each write runs in its own transaction, and getLiveMessages recomputes after any write
 * to configs.
 */
package com.landaria.echatsdk.sdk.pro;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.landaria.echatsdk.datalib.entity.ConfigMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Data access for the `configs` table: the config messages (handshake reply, company settings,
 * ...) kept per visitor, company and mt. The data map is stored as JSON text.
 * queryByTalk is keyed the way its caller uses it: visitor id, company id and mt.
 */
public class ConfigMessageDaoImpl implements ConfigMessageDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<ConfigMessage> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<ConfigMessage> updateAdapter;
    public final EntityDeletionOrUpdateAdapter<ConfigMessage> deleteAdapter;

    public ConfigMessageDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<ConfigMessage>(db) {
            @Override
            public String createQuery() {
                // nullif turns an echatId of 0 into NULL, so the row gets a generated key, while a
                // nonzero echatId replaces the row with that key.
                return "INSERT OR REPLACE INTO `configs`(`echatId`,`visitorId`,`companyId`,`data`,`mt`,`isForward`,`isPublic`,`updateTime`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConfigMessage value) {
                bindConfig(stmt, value);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ConfigMessage>(db) {
            @Override
            public String createQuery() {
                // The nine SET values come first and the WHERE key is the 10th parameter.
                return "UPDATE OR ABORT `configs` SET `echatId` = ?,`visitorId` = ?,`companyId` = ?,`data` = ?,`mt` = ?,`isForward` = ?,`isPublic` = ?,`updateTime` = ?,`createTime` = ? WHERE `echatId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConfigMessage value) {
                bindConfig(stmt, value);
                // Bound after bindConfig because the WHERE placeholder comes tenth; the row is
                // found by the message's own echatId.
                stmt.bindLong(10, value.getEchatId());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ConfigMessage>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `configs` WHERE `echatId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConfigMessage value) {
                stmt.bindLong(1, value.getEchatId());
            }
        };
    }

    /**
     * The parameter order must match both the insert column list and the update SET list: index 1
     * is echatId and index 9 is createTime.
     */
    public static void bindConfig(SupportSQLiteStatement stmt, ConfigMessage value) {
        stmt.bindLong(1, value.getEchatId());
        ChatDaoImpl.bindString(stmt, 2, value.getVisitorId());
        // A null boxed companyId binds NULL instead of being unboxed.
        if (value.getCompanyId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindLong(3, value.getCompanyId());
        }
        // The map is stored as the JSON string that toJson returns, or as NULL when toJson returns
        // null; query reverses this with fromJson.
        ChatDaoImpl.bindString(stmt, 4, JsonMapUtils.toJson(value.getData()));
        ChatDaoImpl.bindString(stmt, 5, value.getMt());
        stmt.bindLong(6, value.getIsForward());
        stmt.bindLong(7, value.getIsPublic());
        stmt.bindLong(8, value.getUpdateTime());
        stmt.bindLong(9, value.getCreateTime());
    }

    @Override
    public void deleteAll() {
        // Throws on the main thread unless the database allows main-thread queries.
        db.assertNotMainThread();
        // Removes every row for every visitor; the statement is closed after the transaction ends,
        // even on failure.
        SupportSQLiteStatement stmt = db.compileStatement("DELETE FROM configs");
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            try {
                stmt.close();
            } catch (IOException ignored) {
                // nothing more to release
            }
        }
    }

    @Override
    public List<ConfigMessage> listByVisitorId(String visitorId) {
        return query("SELECT * FROM configs WHERE visitorId = ?", visitorId);
    }

    @Override
    public List<ConfigMessage> queryByTalk(String visitorId, Integer companyId, String mt) {
        // Returns the oldest key first; a null companyId or mt binds NULL, which no equality
        // matches, so the list comes back empty.
        return query("SELECT * FROM configs WHERE visitorId = ? AND companyId = ? AND mt = ? ORDER BY echatId ASC", visitorId, companyId, mt);
    }

    /**
     * The messages of the company not yet forwarded to the page.
     */
    @Override
    public LiveData<List<ConfigMessage>> getLiveMessages(final String visitorId, final Long companyId) {
        return new ComputableLiveData<List<ConfigMessage>>() {
            public InvalidationTracker.Observer observer;

            @Override
            public List<ConfigMessage> compute() {
                // The observer is registered on the first compute only; the invalidate call inside
                // it resolves to the enclosing ComputableLiveData, so every write to configs
                // reruns compute.
                if (observer == null) {
                    observer = new InvalidationTracker.Observer("configs") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    db.getInvalidationTracker().addWeakObserver(observer);
                }
                // isForward 0 selects the messages not yet forwarded; once a message is updated to
                // a nonzero isForward, the next compute drops it.
                return query("SELECT * FROM configs WHERE visitorId = ? AND companyId = ? AND isForward == 0", visitorId, companyId);
            }
        }.getLiveData();
    }

    @Override
    public List<ConfigMessage> listByCompany(String visitorId, Long companyId) {
        return query("SELECT * FROM configs WHERE visitorId = ? AND companyId = ?", visitorId, companyId);
    }

    /**
     * INSERT OR REPLACE: a new message (echatId 0) gets a row, a stored one is replaced.
     */
    @Override
    public void save(ConfigMessage configMessage) {
        db.beginTransaction();
        try {
            // The generated id is not written back, so a message saved with echatId 0 still holds
            // 0 afterwards.
            insertAdapter.insert(configMessage);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes the message's row; returns the rows removed.
     */
    @Override
    public int remove(ConfigMessage configMessage) {
        db.beginTransaction();
        try {
            // Returns 0 when no row has the message's echatId.
            int count = deleteAdapter.handle(configMessage);
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int removeAll(List<ConfigMessage> configMessages) {
        db.beginTransaction();
        try {
            // Sums the rows removed across the list, all in one transaction that rolls back if any
            // delete throws.
            int count = deleteAdapter.handleMultiple(configMessages);
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Changes the stored row with the message's echatId.
     */
    @Override
    public void update(ConfigMessage configMessage) {
        db.beginTransaction();
        try {
            // The change count is dropped; a message with no stored row changes nothing and raises
            // no error.
            updateAdapter.handle(configMessage);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void saveAll(List<ConfigMessage> messages) {
        db.beginTransaction();
        try {
            // All messages go in one transaction, so a failure part way through leaves none of
            // them written.
            insertAdapter.insert(messages);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<ConfigMessage> getAll() {
        return query("SELECT * FROM configs");
    }

    public final List<ConfigMessage> query(String sql, Object... args) {
        // Takes a pooled query sized to the argument count and releases it in the finally block
        // after the cursor is closed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        ChatDaoImpl.bindArgs(query, args);
        Cursor cursor = db.query(query);
        try {
            List<ConfigMessage> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ConfigMessage message = new ConfigMessage();
                message.setEchatId(cursor.getInt(cursor.getColumnIndexOrThrow("echatId")));
                message.setVisitorId(cursor.getString(cursor.getColumnIndexOrThrow("visitorId")));
                int companyIdIndex = cursor.getColumnIndexOrThrow("companyId");
                // companyId is read as an int and left null when the column is NULL.
                message.setCompanyId(cursor.isNull(companyIdIndex) ? null : cursor.getInt(companyIdIndex));
                String data = cursor.getString(cursor.getColumnIndexOrThrow("data"));
                // A NULL data column gives a null map instead of being parsed.
                message.setData(data == null ? null : JsonMapUtils.fromJson(data));
                message.setMt(cursor.getString(cursor.getColumnIndexOrThrow("mt")));
                message.setIsForward(cursor.getInt(cursor.getColumnIndexOrThrow("isForward")));
                message.setIsPublic(cursor.getInt(cursor.getColumnIndexOrThrow("isPublic")));
                message.setUpdateTime(cursor.getLong(cursor.getColumnIndexOrThrow("updateTime")));
                message.setCreateTime(cursor.getLong(cursor.getColumnIndexOrThrow("createTime")));
                result.add(message);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
