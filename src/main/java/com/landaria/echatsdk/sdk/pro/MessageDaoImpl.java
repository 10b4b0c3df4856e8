/*
 * Stores ChatMessage rows in the messages table through Room and reads them back as single
 * entities, lists or LiveData that updates itself. The constructor builds one insertion adapter,
 * one update adapter and three reusable DELETE statements over the same RoomDatabase. Each write
 * method wraps its work in a transaction, so a failure rolls back everything that call did. Most
 * read methods build a pooled RoomSQLiteQuery per call and bind each argument by position. Entity
 * reads turn each row into a ChatMessage through cursorToMessage, which also rebuilds the three
 * JSON columns through JsonMapUtils. Many lookups are scoped by visitorId and companyId, and the
 * list queries filter on show, isForward and mid. The two LiveData methods register a table
 * observer on their first compute, so any change to messages recomputes them.
 */
package com.landaria.echatsdk.sdk.pro;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteQuery;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.landaria.echatsdk.datalib.entity.ChatMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements ChatMessageDao directly against the Room database. Every method except the two
 * LiveData ones runs its SQL on the calling thread before returning.
 */
public class MessageDaoImpl implements ChatMessageDao {
    /**
     * The database that every statement and adapter here is bound to. It also supplies the
     * transaction calls and the invalidation tracker that the LiveData queries use.
     */
    public final RoomDatabase __db;
    /**
     * Writes whole ChatMessage rows with INSERT OR REPLACE. Shared by insertOrReplace and
     * insertAll.
     */
    public final EntityInsertionAdapter __insertionAdapterOfChatMessage;
    /**
     * Rewrites every column of the row whose echatId matches the entity. Shared by updateAll and
     * updateExisting.
     */
    public final EntityDeletionOrUpdateAdapter __updateAdapterOfChatMessage;
    /**
     * Compiled DELETE keyed by visitorId, companyId and mt. Used only by deleteByMt.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByVisitorCompanyMt;
    /**
     * Compiled DELETE keyed by echatId, visitorId and companyId. Used only by deleteMessage.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByIdVisitorCompany;
    /**
     * Compiled DELETE with no WHERE clause. Used only by deleteAll.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Only creates the adapter and statement objects. Their SQL is compiled when a statement is
     * first acquired, so construction itself runs no query.
     */
    public MessageDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChatMessage = new EntityInsertionAdapter<ChatMessage>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound echatId of 0 into NULL, so an entity with echatId 0
                // stores NULL in that column. If echatId is the table's INTEGER PRIMARY KEY,
                // SQLite then assigns the next rowid. A nonzero echatId that collides with an
                // existing key makes REPLACE delete the old row and write this one.
                return "INSERT OR REPLACE INTO `messages`(`echatId`,`visitorId`,`companyId`,`mid`,`et`,`mt`,`data`,`h5Extra`,`nativeExtra`,`bridgeMsgId`,`clientFileId`,`identityKey`,`isForward`,`sendStatus`,`show`,`updateTime`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
                // Parameter positions 1 to 17 follow the column list in createQuery exactly.
                // Adding or reordering a column means changing the SQL and these binds together.
                stmt.bindLong(1, value.getEchatId());
                // Nullable fields are checked first and bound as NULL when absent. Passing a null
                // Long or Integer to bindLong would throw while unboxing.
                if (value.getVisitorId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getVisitorId());
                }
                if (value.getCompanyId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getCompanyId());
                }
                if (value.getMid() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getMid());
                }
                if (value.getEt() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEt());
                }
                if (value.getMt() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMt());
                }
                final String _tmp;
                // The data map is stored as a JSON string. Whether the column gets text or NULL
                // depends on what JsonMapUtils.toJson returns.
                _tmp = JsonMapUtils.toJson(value.getData());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                // Same JSON handling for h5Extra in column 8 and nativeExtra in column 9.
                final String _tmp_1;
                _tmp_1 = JsonMapUtils.toJson(value.getH5Extra());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = JsonMapUtils.toJson(value.getNativeExtra());
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_2);
                }
                if (value.getBridgeMsgId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBridgeMsgId());
                }
                if (value.getClientFileId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getClientFileId());
                }
                if (value.getIdentityKey() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getIdentityKey());
                }
                // The last five fields are bound with bindLong without a null check, so every
                // written row stores a number in these columns.
                stmt.bindLong(13, value.getIsForward());
                stmt.bindLong(14, value.getSendStatus());
                stmt.bindLong(15, value.getShow());
                stmt.bindLong(16, value.getUpdateTime());
                stmt.bindLong(17, value.getCreateTime());
            }
        };
        this.__updateAdapterOfChatMessage = new EntityDeletionOrUpdateAdapter<ChatMessage>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT stops the statement and undoes its own change on a constraint
                // conflict, then raises an exception. That exception skips
                // setTransactionSuccessful in the caller, so the whole transaction rolls back.
                // Because the WHERE uses the entity's own echatId, an entity whose echatId has no
                // row updates nothing and raises no error.
                return "UPDATE OR ABORT `messages` SET `echatId` = ?,`visitorId` = ?,`companyId` = ?,`mid` = ?,`et` = ?,`mt` = ?,`data` = ?,`h5Extra` = ?,`nativeExtra` = ?,`bridgeMsgId` = ?,`clientFileId` = ?,`identityKey` = ?,`isForward` = ?,`sendStatus` = ?,`show` = ?,`updateTime` = ?,`createTime` = ? WHERE `echatId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
                // Positions 1 to 17 mirror the insert binding, so a change to one adapter's column
                // order must be made in the other as well.
                stmt.bindLong(1, value.getEchatId());
                if (value.getVisitorId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getVisitorId());
                }
                if (value.getCompanyId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getCompanyId());
                }
                if (value.getMid() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getMid());
                }
                if (value.getEt() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEt());
                }
                if (value.getMt() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMt());
                }
                final String _tmp;
                _tmp = JsonMapUtils.toJson(value.getData());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = JsonMapUtils.toJson(value.getH5Extra());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = JsonMapUtils.toJson(value.getNativeExtra());
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_2);
                }
                if (value.getBridgeMsgId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBridgeMsgId());
                }
                if (value.getClientFileId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getClientFileId());
                }
                if (value.getIdentityKey() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getIdentityKey());
                }
                stmt.bindLong(13, value.getIsForward());
                stmt.bindLong(14, value.getSendStatus());
                stmt.bindLong(15, value.getShow());
                stmt.bindLong(16, value.getUpdateTime());
                stmt.bindLong(17, value.getCreateTime());
                // Position 18 binds echatId a second time for the WHERE clause. The key written in
                // position 1 is therefore always the same value it matched on.
                stmt.bindLong(18, value.getEchatId());
            }
        };
        // Reusable statement pattern: acquire hands out the compiled statement and release gives
        // it back. Callers must release in finally and must not touch the statement after
        // releasing it.
        this.__preparedStmtOfDeleteByVisitorCompanyMt = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Equality on all three columns. A NULL argument compares as unknown in SQL, so
                // rows with NULL in a column are never removed through this statement.
                final String _query = "DELETE FROM messages WHERE visitorId = ? and companyId = ? and mt = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByIdVisitorCompany = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes a message only if it also belongs to the given visitor and company. The
                // same echatId under another visitor is left alone.
                final String _query = "DELETE FROM messages WHERE echatId = ? and visitorId = ? and companyId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Empties the table for every visitor and company at once.
                final String _query = "delete from messages";
                return _query;
            }
        };
    }

    /**
     * Keeps the single insert atomic. setTransactionSuccessful must run before endTransaction for
     * the row to be kept; if insert throws, it is skipped and endTransaction rolls back.
     */
    @Override
    public void insertOrReplace(final ChatMessage message) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfChatMessage.insert(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * handleMultiple runs the update once per list element inside one transaction. Either every
     * row update is kept or, if one throws, none are. The total count of changed rows it returns
     * is dropped.
     */
    @Override
    public void updateAll(final List<ChatMessage> messages) {
        __db.beginTransaction();
        try {
            __updateAdapterOfChatMessage.handleMultiple(messages);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts every element in one transaction, so a failure partway through also rolls back the
     * rows inserted before it. If two entries collide on a unique key, REPLACE lets the later one
     * overwrite the earlier.
     */
    @Override
    public void insertAll(final List<ChatMessage> messages) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfChatMessage.insert(messages);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs a DELETE for the given visitorId, companyId and mt, and returns how many rows were
     * removed. If any argument is null, nothing matches and the result is 0.
     */
    @Override
    public int deleteByMt(final String visitorId, final Long companyId, final String mt) {
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction. This hands it back even when binding or execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByVisitorCompanyMt.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (visitorId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, visitorId);
            }
            _argIndex = 2;
            if (companyId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, companyId);
            }
            _argIndex = 3;
            if (mt == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, mt);
            }
            // executeUpdateDelete returns the number of rows the DELETE removed. For example, if
            // three rows match all three values, the method returns 3.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByVisitorCompanyMt.release(_stmt);
        }
    }

    /**
     * Returns the number of rows deleted. It is 0 when the id exists only under a different
     * visitor or company, or when any argument is null.
     */
    @Override
    public int deleteMessage(final Integer echatId, final String visitorId, final Long companyId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdVisitorCompany.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (echatId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, echatId);
            }
            _argIndex = 2;
            if (visitorId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, visitorId);
            }
            _argIndex = 3;
            if (companyId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, companyId);
            }
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByIdVisitorCompany.release(_stmt);
        }
    }

    /**
     * The count from executeUpdateDelete is ignored, so callers cannot tell how many rows were
     * removed. The statement is still released in finally.
     */
    @Override
    public void deleteAll() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Returns every row for the visitor across all companies, regardless of show, isForward or
     * mid. The SQL has no ORDER BY, so the list order is whatever SQLite yields. A null visitorId
     * gives an empty list.
     */
    @Override
    public List<ChatMessage> getMessagesOfVisitor(final String visitorId) {
        final String _sql = "select * from messages where visitorId = ?";
        // RoomSQLiteQuery.acquire takes the SQL and its argument count (1 here) from a shared
        // pool. release in finally returns it once the cursor has been closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (visitorId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, visitorId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // getCount sizes the list to the number of rows, and each moveToNext step maps one row
            // through cursorToMessage.
            final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ChatMessage _item;
                _item = cursorToMessage(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * handle updates the one row whose echatId equals the message's own. If no such row exists,
     * nothing changes and no error is raised.
     */
    @Override
    public void updateExisting(final ChatMessage message) {
        __db.beginTransaction();
        try {
            __updateAdapterOfChatMessage.handle(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ChatMessage> getPendingMessages() {
        // Rows for any visitor or company that have a non-null et and show equal to 0. No argument
        // is bound, so the pooled query is acquired with an argument count of 0.
        final String _sql = "SELECT * from messages where et not null and show == 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ChatMessage _item;
                _item = cursorToMessage(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads the whole table into memory as one list, with no filter and no order.
     */
    @Override
    public List<ChatMessage> getAllMessages() {
        final String _sql = "select * from messages";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ChatMessage _item;
                _item = cursorToMessage(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * When several rows share the same visitor, company and clientFileId, ordering by echatId DESC
     * with LIMIT 1 picks the one with the highest echatId. Returns null when none match or any
     * argument is null.
     */
    @Override
    public ChatMessage findByClientFileId(final String visitorId, final Long companyId,
            final String clientFileId) {
        final String _sql = "select * from messages where visitorId = ? and companyId = ? and clientFileId = ? order by echatId DESC limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (visitorId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, visitorId);
        }
        _argIndex = 2;
        if (companyId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, companyId);
        }
        _argIndex = 3;
        if (clientFileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, clientFileId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final ChatMessage _result;
            // moveToFirst is false on an empty result, which leads to the null branch.
            if(_cursor.moveToFirst()) {
                _result = cursorToMessage(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same lookup as findByClientFileId, but keyed by bridgeMsgId.
     */
    @Override
    public ChatMessage findByBridgeMsgId(final String visitorId, final Long companyId,
            final String bridgeMsgId) {
        final String _sql = "select * from messages where visitorId = ? and companyId = ? and bridgeMsgId = ? order by echatId DESC limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (visitorId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, visitorId);
        }
        _argIndex = 2;
        if (companyId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, companyId);
        }
        _argIndex = 3;
        if (bridgeMsgId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bridgeMsgId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final ChatMessage _result;
            if(_cursor.moveToFirst()) {
                _result = cursorToMessage(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns visible rows (show 1) of one visitor and company whose mid is at or above minMid,
     * largest mid first. Ties on mid are broken by createTime, then echatId, both descending. For
     * example, minMid 50 returns mids 50 and up. A null minMid makes mid >= NULL unknown, so the
     * list comes back empty.
     */
    @Override
    public List<ChatMessage> getMessagesSince(final Integer minMid, final String visitorId,
            final Long companyId) {
        final String _sql = "select * from messages where mid not null and mid >= ? and visitorId = ? and companyId = ? and show == 1 order by mid DESC, createTime DESC, echatId DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (minMid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, minMid);
        }
        _argIndex = 2;
        if (visitorId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, visitorId);
        }
        _argIndex = 3;
        if (companyId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, companyId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ChatMessage _item;
                _item = cursorToMessage(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * endMid fills the first placeholder (mid < ?) and startMid the second (mid >= ?), so the
     * range runs from startMid inclusive to endMid exclusive. With startMid 10 and endMid 20, the
     * result holds visible rows with mids 19 down to 10. If startMid is not below endMid, the
     * range is empty.
     */
    @Override
    public List<ChatMessage> queryMessages(final Integer startMid, final Integer endMid,
            final String visitorId, final Long companyId) {
        final String _sql = "select * from messages where mid < ? and mid >= ? and visitorId = ? and companyId = ? and show == 1 order by mid DESC, createTime DESC, echatId DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (endMid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, endMid);
        }
        _argIndex = 2;
        if (startMid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, startMid);
        }
        _argIndex = 3;
        if (visitorId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, visitorId);
        }
        _argIndex = 4;
        if (companyId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, companyId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ChatMessage _item;
                _item = cursorToMessage(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns visible rows with a mid that still have isForward 0, oldest mid first and by echatId
     * within a mid. This is the reverse of the descending order that the other list queries use.
     */
    @Override
    public List<ChatMessage> getUnforwardedMessages(final String visitorId, final Long companyId) {
        final String _sql = "select * from messages where mid not null and visitorId = ? and companyId = ? and isForward == 0 and show == 1 order by mid ASC, echatId ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (visitorId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, visitorId);
        }
        _argIndex = 2;
        if (companyId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, companyId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ChatMessage _item;
                _item = cursorToMessage(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ChatMessage> getMessagesOfSession(final String visitorId, final Long companyId,
            final Integer limit) {
        // Returns the newest visible rows with a mid for one visitor and company, ordered like
        // getMessagesSince and capped by LIMIT. limit is bound as the last parameter; with limit
        // 20, up to 20 rows come back, largest mid first.
        final String _sql = "select * from messages where mid not null and visitorId = ? and companyId = ? and show == 1 order by mid DESC, createTime DESC, echatId DESC limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (visitorId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, visitorId);
        }
        _argIndex = 2;
        if (companyId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, companyId);
        }
        _argIndex = 3;
        if (limit == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, limit);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ChatMessage _item;
                _item = cursorToMessage(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Pages backwards through visible rows: it takes up to limit rows with mid strictly below
     * endMid. Passing the smallest mid of one page as endMid for the next call returns the
     * following older page. For example, a page ending at mid 81 is followed by a call with endMid
     * 81 that returns mids 80 and below. Rows whose mid equals endMid are not returned.
     */
    @Override
    public List<ChatMessage> queryMessagesPage(final Integer endMid, final String visitorId,
            final Long companyId, final Integer limit) {
        final String _sql = "select * from messages where mid not null and mid < ? and visitorId = ? and companyId = ? and show == 1 order by mid DESC, createTime DESC, echatId DESC limit ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (endMid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, endMid);
        }
        _argIndex = 2;
        if (visitorId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, visitorId);
        }
        _argIndex = 3;
        if (companyId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, companyId);
        }
        _argIndex = 4;
        if (limit == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, limit);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ChatMessage _item;
                _item = cursorToMessage(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns LiveData of the visible, unforwarded rows with a mid for one visitor and company.
     * The SQL has no ORDER BY, so the list order is not fixed by the query. Arguments are bound
     * once here, and the same RoomSQLiteQuery is rerun on every recompute.
     */
    @Override
    public LiveData<List<ChatMessage>> observeMessages(final String visitorId,
            final Long companyId) {
        final String _sql = "select * from messages where mid not null and visitorId = ? and companyId = ? and isForward == 0 and show == 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (visitorId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, visitorId);
        }
        _argIndex = 2;
        if (companyId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, companyId);
        }
        // ComputableLiveData runs compute on a background executor when the LiveData becomes
        // active and again after invalidate. It then posts the resulting list to observers.
        return new ComputableLiveData<List<ChatMessage>>() {
            public InvalidationTracker.Observer _observer;

            @Override
            public List<ChatMessage> compute() {
                // The observer is created on the first compute and kept in a field.
                // addWeakObserver holds it only weakly, so this field is what keeps it registered
                // for as long as this object lives.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("messages") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any change to the messages table, even one for another visitor,
                            // calls invalidate. That reruns the whole query, not just the affected
                            // rows.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ChatMessage _item;
                        _item = cursorToMessage(_cursor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each compute. The bound statement stays
                    // alive for the next run.
                    _cursor.close();
                }
            }

            // The pooled statement is returned only when this object is finalized by the garbage
            // collector, because it must outlive every compute call.
            @Override
            public void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Returns the row with the given echatId regardless of visitor, company or show. Returns null
     * when there is none or id is null.
     */
    @Override
    public ChatMessage getMessageById(final Integer id) {
        final String _sql = "SELECT * FROM messages where echatId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, id);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final ChatMessage _result;
            if(_cursor.moveToFirst()) {
                _result = cursorToMessage(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same highest-echatId lookup as findByClientFileId, matching identityKey instead.
     */
    @Override
    public ChatMessage findByIdentityKey(final String visitorId, final Long companyId,
            final String identityKey) {
        final String _sql = "select * from messages where visitorId = ? and companyId = ? and identityKey = ? order by echatId DESC limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (visitorId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, visitorId);
        }
        _argIndex = 2;
        if (companyId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, companyId);
        }
        _argIndex = 3;
        if (identityKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, identityKey);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final ChatMessage _result;
            if(_cursor.moveToFirst()) {
                _result = cursorToMessage(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the largest non-null mid for the visitor across all companies. The result
     * is 0 both when there is no such row and when the largest mid is 0.
     */
    @Override
    public int getMaxMid(final String visitorId) {
        final String _sql = "select mid from messages where visitorId = ? and mid not null order by mid desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (visitorId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, visitorId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                // Only the mid column is selected, so it is read as an int from column 0.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Matches echatId together with visitor and company, so an id that belongs to another visitor
     * or company returns null. The ORDER BY and LIMIT only decide the result if several rows share
     * that echatId.
     */
    @Override
    public ChatMessage findMessage(final String visitorId, final Long companyId,
            final Integer echatId) {
        final String _sql = "select * from messages where visitorId = ? and companyId = ? and echatId = ? order by echatId DESC limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (visitorId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, visitorId);
        }
        _argIndex = 2;
        if (companyId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, companyId);
        }
        _argIndex = 3;
        if (echatId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, echatId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final ChatMessage _result;
            if(_cursor.moveToFirst()) {
                _result = cursorToMessage(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Matches et against the given values, restricted to sendStatus 2 or 3. The SQL is rebuilt on
     * each call because the IN list has one placeholder per et.
     */
    @Override
    public List<ChatMessage> getSendingMessagesByEt(final String... ets) {
        // StringUtil builds the IN list. With three ets, the SQL ends in et in (?,?,?) and the
        // query is acquired with 3 arguments.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM messages where sendStatus in (2,3) and et in (");
        final int _inputSize = ets.length;
        // With no ets the SQL ends in `in ()`, which SQLite accepts and treats as matching
        // nothing. A very long array can exceed SQLite's host-parameter limit.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Each et is bound at the next position, starting at 1, in array order. A null entry binds
        // NULL, which matches no row.
        for (String _item : ets) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ChatMessage _item_1;
                _item_1 = cursorToMessage(_cursor);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns LiveData of how many rows for the visitor and company have isForward 0, counting
     * rows with a non-null echatId. Unlike observeMessages, it does not filter on show or mid, so
     * hidden rows and rows without a mid are counted too.
     */
    @Override
    public LiveData<Integer> observeMessageCount(final String visitorId, final Long companyId) {
        final String _sql = "select count(echatId) from messages where visitorId = ? and companyId = ? and isForward == 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (visitorId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, visitorId);
        }
        _argIndex = 2;
        if (companyId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, companyId);
        }
        return new ComputableLiveData<Integer>() {
            public InvalidationTracker.Observer _observer;

            @Override
            public Integer compute() {
                // Registers the table observer lazily in the same way as observeMessages, so any
                // write to messages recomputes the count.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("messages") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    final Integer _result;
                    // An aggregate without GROUP BY yields one row even when nothing matches. An
                    // empty match therefore gives 0 rather than null.
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Returns the createTime of the visitor's latest row that has a mid, across all companies.
     * Returns null when the visitor has no such row.
     */
    @Override
    public Long getMaxTime(final String visitorId) {
        final String _sql = "select createTime from messages where visitorId = ? and mid not null order by createTime desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (visitorId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, visitorId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final Long _result;
            if(_cursor.moveToFirst()) {
                final Long _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs a query built by the caller and returns the first column of the first row as an
     * Integer. It is null when there are no rows or that value is NULL. The query object stays
     * with the caller, so only the cursor is closed here.
     */
    @Override
    public Integer runRawCount(SupportSQLiteQuery query) {
        final Cursor _cursor = __db.query(query);
        try {
            final Integer _result;
            if(_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // Columns missing from the cursor are left at the entity's defaults.
    public final ChatMessage cursorToMessage(Cursor _cursor) {
        // Columns are looked up by name rather than position, so this mapper works for any SELECT
        // over messages in any column order.
        final int _cursorIndexOfEchatId = _cursor.getColumnIndex("echatId");
        final int _cursorIndexOfVisitorId = _cursor.getColumnIndex("visitorId");
        final int _cursorIndexOfCompanyId = _cursor.getColumnIndex("companyId");
        final int _cursorIndexOfMid = _cursor.getColumnIndex("mid");
        final int _cursorIndexOfEt = _cursor.getColumnIndex("et");
        final int _cursorIndexOfMt = _cursor.getColumnIndex("mt");
        final int _cursorIndexOfData = _cursor.getColumnIndex("data");
        final int _cursorIndexOfH5Extra = _cursor.getColumnIndex("h5Extra");
        final int _cursorIndexOfNativeExtra = _cursor.getColumnIndex("nativeExtra");
        final int _cursorIndexOfBridgeMsgId = _cursor.getColumnIndex("bridgeMsgId");
        final int _cursorIndexOfClientFileId = _cursor.getColumnIndex("clientFileId");
        final int _cursorIndexOfIdentityKey = _cursor.getColumnIndex("identityKey");
        final int _cursorIndexOfIsForward = _cursor.getColumnIndex("isForward");
        final int _cursorIndexOfSendStatus = _cursor.getColumnIndex("sendStatus");
        final int _cursorIndexOfShow = _cursor.getColumnIndex("show");
        final int _cursorIndexOfUpdateTime = _cursor.getColumnIndex("updateTime");
        final int _cursorIndexOfCreateTime = _cursor.getColumnIndex("createTime");
        final ChatMessage _entity = new ChatMessage();
        if (_cursorIndexOfEchatId != -1) {
            _entity.setEchatId(_cursor.getInt(_cursorIndexOfEchatId));
        }
        if (_cursorIndexOfVisitorId != -1) {
            _entity.setVisitorId(_cursor.getString(_cursorIndexOfVisitorId));
        }
        if (_cursorIndexOfCompanyId != -1) {
            // companyId and mid are checked with isNull, so a NULL column stays null on the entity
            // instead of being read as a number.
            _entity.setCompanyId(_cursor.isNull(_cursorIndexOfCompanyId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCompanyId)));
        }
        if (_cursorIndexOfMid != -1) {
            _entity.setMid(_cursor.isNull(_cursorIndexOfMid) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMid)));
        }
        if (_cursorIndexOfEt != -1) {
            _entity.setEt(_cursor.getString(_cursorIndexOfEt));
        }
        if (_cursorIndexOfMt != -1) {
            _entity.setMt(_cursor.getString(_cursorIndexOfMt));
        }
        if (_cursorIndexOfData != -1) {
            // The three JSON columns are passed back through JsonMapUtils.fromJson, reversing the
            // toJson step in the two adapters.
            _entity.setData(JsonMapUtils.fromJson(_cursor.getString(_cursorIndexOfData)));
        }
        if (_cursorIndexOfH5Extra != -1) {
            _entity.setH5Extra(JsonMapUtils.fromJson(_cursor.getString(_cursorIndexOfH5Extra)));
        }
        if (_cursorIndexOfNativeExtra != -1) {
            _entity.setNativeExtra(JsonMapUtils.fromJson(_cursor.getString(_cursorIndexOfNativeExtra)));
        }
        if (_cursorIndexOfBridgeMsgId != -1) {
            _entity.setBridgeMsgId(_cursor.getString(_cursorIndexOfBridgeMsgId));
        }
        if (_cursorIndexOfClientFileId != -1) {
            _entity.setClientFileId(_cursor.getString(_cursorIndexOfClientFileId));
        }
        if (_cursorIndexOfIdentityKey != -1) {
            _entity.setIdentityKey(_cursor.getString(_cursorIndexOfIdentityKey));
        }
        if (_cursorIndexOfIsForward != -1) {
            // isForward, sendStatus and show, like the two times below, are read without a NULL
            // check. They match the adapters, which always write a number into these columns.
            _entity.setIsForward(_cursor.getInt(_cursorIndexOfIsForward));
        }
        if (_cursorIndexOfSendStatus != -1) {
            _entity.setSendStatus(_cursor.getInt(_cursorIndexOfSendStatus));
        }
        if (_cursorIndexOfShow != -1) {
            _entity.setShow(_cursor.getInt(_cursorIndexOfShow));
        }
        if (_cursorIndexOfUpdateTime != -1) {
            _entity.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        }
        if (_cursorIndexOfCreateTime != -1) {
            _entity.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        }
        return _entity;
    }
}
