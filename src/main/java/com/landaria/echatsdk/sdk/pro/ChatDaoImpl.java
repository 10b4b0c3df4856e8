/*
 * Maps Chat objects to rows of the chats table and back through Room. Whole-object writes go
 * through the three adapters built in the constructor, which all fill parameters with bindChat in
 * COLUMNS order. Column-level updates and deletes go through execute, and reads go through query
 * or queryInt; these share bindArgs for parameters, and query uses readChat for rows. Every write
 * runs in its own transaction, which rolls back if an exception escapes before
 * setTransactionSuccessful. observeChats and observeUnreadCount register an invalidation observer
 * on their first compute, so each later write to chats makes them query again.
 */
package com.landaria.echatsdk.sdk.pro;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteProgram;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.landaria.echatsdk.datalib.entity.Chat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Data access for the `chats` table (one row per visitor and company). Writes run in their own
 * transaction; the observe* methods return LiveData that re-queries after any write to the table.
 * The meaning of some methods follows their one caller, ChatRepository: saveChat and updateChat
 * both store a chat that may not have a row yet, updateTalkType sets the talk type and
 * resetChatStatusExcept ends (chatStatus 0) the chats of companies not in the list.
 */
public class ChatDaoImpl implements ChatDao {
    /**
     * The column order fixes the bind indexes: bindChat fills position 1 with echatId through
     * position 17 with createTime, and both the insert and the update statements list the columns
     * in this same order.
     */
    public static final String COLUMNS = "`echatId`,`visitorId`,`talkId`,`companyId`,`unreadCount`,`staffId`,`chatStatus`,`status`,`canChatNow`,`talkType`,`icon`,`title`,`lastMessage`,`hide`,`top`,`updateTime`,`createTime`";

    public final RoomDatabase db;
    /**
     * Room adapters each keep one compiled statement and reuse it across calls, so the SQL from
     * createQuery is compiled once per adapter rather than once per write.
     */
    public final EntityInsertionAdapter<Chat> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<Chat> updateAdapter;
    public final EntityDeletionOrUpdateAdapter<Chat> deleteAdapter;

    public ChatDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<Chat>(db) {
            @Override
            public String createQuery() {
                // nullif turns an echatId of 0 into NULL, so a new chat gets a generated key,
                // while a nonzero echatId replaces the row holding that key.
                return "INSERT OR REPLACE INTO `chats`(" + COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Chat value) {
                bindChat(stmt, value);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Chat>(db) {
            @Override
            public String createQuery() {
                // The 17 SET values take parameters 1 to 17 and the WHERE key takes parameter 18;
                // OR ABORT stops this one statement on a constraint violation.
                return "UPDATE OR ABORT `chats` SET `echatId` = ?,`visitorId` = ?,`talkId` = ?,`companyId` = ?,`unreadCount` = ?,`staffId` = ?,`chatStatus` = ?,`status` = ?,`canChatNow` = ?,`talkType` = ?,`icon` = ?,`title` = ?,`lastMessage` = ?,`hide` = ?,`top` = ?,`updateTime` = ?,`createTime` = ? WHERE `echatId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Chat value) {
                bindChat(stmt, value);
                // Bound after bindChat because the WHERE placeholder is the 18th; the row is found
                // by the echatId it already has, which the SET list writes back unchanged.
                stmt.bindLong(18, value.getEchatId());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Chat>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `chats` WHERE `echatId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Chat value) {
                // Only the key is bound, so rows are matched on echatId alone.
                stmt.bindLong(1, value.getEchatId());
            }
        };
    }

    /**
     * Shared by the insert and update adapters, so a change of column order must be made here, in
     * COLUMNS and in the update SET list together. Nullable companyId and text values bind NULL
     * when absent; the int and long fields bind as integers.
     */
    public static void bindChat(SupportSQLiteStatement stmt, Chat value) {
        stmt.bindLong(1, value.getEchatId());
        bindString(stmt, 2, value.getVisitorId());
        bindString(stmt, 3, value.getTalkId());
        // companyId is a boxed Long; checking for null before bindLong avoids unboxing a null, and
        // readChat restores the NULL as null.
        if (value.getCompanyId() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindLong(4, value.getCompanyId());
        }
        stmt.bindLong(5, value.getUnreadCount());
        stmt.bindLong(6, value.getStaffId());
        stmt.bindLong(7, value.getChatStatus());
        stmt.bindLong(8, value.getStatus());
        stmt.bindLong(9, value.getCanChatNow());
        stmt.bindLong(10, value.getTalkType());
        bindString(stmt, 11, value.getIcon());
        bindString(stmt, 12, value.getTitle());
        bindString(stmt, 13, value.getLastMessage());
        stmt.bindLong(14, value.getHide());
        stmt.bindLong(15, value.getTop());
        stmt.bindLong(16, value.getUpdateTime());
        stmt.bindLong(17, value.getCreateTime());
    }

    /**
     * Null text is bound as SQL NULL rather than being passed to bindString.
     */
    public static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long insertChat(Chat chat) {
        db.beginTransaction();
        try {
            // Returns the rowid of the inserted row; if the insert throws,
            // setTransactionSuccessful is skipped and the transaction rolls back.
            long id = insertAdapter.insertAndReturnId(chat);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<Long> insertChats(List<Chat> list) {
        db.beginTransaction();
        try {
            // All chats go in one transaction, so either every row is written or, if one insert
            // throws, none is; the ids come back in list order.
            List<Long> ids = insertAdapter.insertAndReturnIdsList(list);
            db.setTransactionSuccessful();
            return ids;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteChats(List<Chat> list) {
        db.beginTransaction();
        try {
            // Each chat is deleted by its echatId; a chat with no matching row removes nothing and
            // raises no error.
            deleteAdapter.handleMultiple(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * A chat without a row yet (echatId 0) is inserted.
     */
    @Override
    public int updateChat(Chat chat) {
        // The insert path reports 1 without reading the insert result.
        if (chat.getEchatId() == 0) {
            insertChat(chat);
            return 1;
        }
        db.beginTransaction();
        try {
            // Returns the number of rows changed, which is 0 when no row holds this echatId.
            int count = updateAdapter.handle(chat);
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void updateChats(List<Chat> list) {
        db.beginTransaction();
        try {
            // Unlike updateChat, this has no insert fallback for echatId 0; each chat changes only
            // a row that already holds its key, and all changes run in one transaction.
            updateAdapter.handleMultiple(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAllChats() {
        execute("DELETE FROM chats");
    }

    @Override
    public void setTalkType(String visitorId, long companyId, int talkType) {
        // Sets talkType on every row of the visitor and company, however many there are.
        execute("UPDATE chats SET talkType = ? WHERE visitorId = ? AND companyId = ?", talkType, visitorId, companyId);
    }

    @Override
    public void updateChatFields(String visitorId, long companyId, int chatStatus, String talkId, long talkType) {
        // The three columns change in one statement inside one transaction.
        execute("UPDATE chats SET chatStatus = ?, talkId = ?, talkType = ? WHERE visitorId = ? AND companyId = ?",
                chatStatus, talkId, talkType, visitorId, companyId);
    }

    @Override
    public void updateChatStatus(String visitorId, long companyId, int chatStatus) {
        execute("UPDATE chats SET chatStatus = ? WHERE visitorId = ? AND companyId = ?", chatStatus, visitorId, companyId);
    }

    @Override
    public void deleteByCompany(String visitorId, long companyId) {
        // Removes the visitor's rows for one company; rows with a NULL companyId never match the
        // equality.
        execute("DELETE FROM chats WHERE visitorId = ? AND companyId = ?", visitorId, companyId);
    }

    @Override
    public void deleteByVisitor(String visitorId) {
        // Removes the visitor's rows for every company.
        execute("DELETE FROM chats WHERE visitorId = ?", visitorId);
    }

    @Override
    public void clearChats() {
        execute("DELETE FROM chats");
    }

    @Override
    public void updateTalkType(String visitorId, long companyId, int talkType) {
        execute("UPDATE chats SET talkType = ? WHERE visitorId = ? AND companyId = ?", talkType, visitorId, companyId);
    }

    @Override
    public void resetChatStatusExcept(String visitorId, List<Long> companyIds) {
        StringBuilder sql = new StringBuilder("UPDATE chats SET chatStatus = 0 WHERE visitorId = ?");
        List<Object> args = new ArrayList<>();
        args.add(visitorId);
        // With a null or empty list, no NOT IN clause is added, so every chat of the visitor gets
        // chatStatus 0.
        if (companyIds != null && !companyIds.isEmpty()) {
            sql.append(" AND companyId NOT IN (");
            // Adds one placeholder per id and appends the ids to args in the same order; for ids
            // [5, 8] the SQL ends in NOT IN (?,?) and args is [visitorId, 5, 8].
            for (int i = 0; i < companyIds.size(); i++) {
                sql.append(i == 0 ? "?" : ",?");
                args.add(companyIds.get(i));
            }
            sql.append(")");
        }
        // When the list is used, rows whose companyId is NULL stay unchanged, since NULL NOT IN
        // (...) is never true in SQL.
        execute(sql.toString(), args.toArray());
    }

    @Override
    public void saveChat(Chat chat) {
        // INSERT OR REPLACE stores a chat with echatId 0 as a new row and overwrites a stored row
        // that has the same echatId.
        insertChat(chat);
    }

    @Override
    @Deprecated
    public List<Chat> getAllChats() {
        return queryAllChats();
    }

    @Override
    public List<Chat> queryAllChats() {
        return query("SELECT * FROM chats");
    }

    @Override
    public Chat getChatByVisitor(String visitorId, long companyId) {
        // If several rows share the visitor and company, the one with the highest echatId is
        // returned; the method returns null when there is none.
        List<Chat> chats = query("SELECT * FROM chats WHERE visitorId = ? AND companyId = ? ORDER BY echatId DESC LIMIT 1", visitorId, companyId);
        return chats.isEmpty() ? null : chats.get(0);
    }

    @Override
    public List<Chat> queryByVisitorCompany(String visitorId, long companyId) {
        return query("SELECT * FROM chats WHERE visitorId = ? AND companyId = ?", visitorId, companyId);
    }

    @Override
    public List<Chat> queryByVisitor(String visitorId) {
        return query("SELECT * FROM chats WHERE visitorId = ?", visitorId);
    }

    @Override
    public List<Chat> queryVisibleChats(String visitorId) {
        // hide 0 keeps only shown chats; rows with a larger top come first, and among equal top
        // values the latest updateTime leads.
        return query("SELECT * FROM chats WHERE visitorId = ? AND hide == 0 ORDER BY top DESC, updateTime DESC", visitorId);
    }

    @Override
    public Chat getChatById(Integer echatId) {
        // A null echatId binds NULL, which matches no row, so the method returns null.
        List<Chat> chats = query("SELECT * FROM chats WHERE echatId = ?", echatId);
        return chats.isEmpty() ? null : chats.get(0);
    }

    @Override
    public LiveData<List<Chat>> observeChats(final String visitorId) {
        return new ComputableLiveData<List<Chat>>() {
            public InvalidationTracker.Observer observer;

            @Override
            public List<Chat> compute() {
                // The observer is registered on the first compute only, so repeated invalidations
                // add no more observers; each write to chats then invalidates the LiveData and
                // compute runs again off the main thread.
                if (observer == null) {
                    observer = newObserver(this);
                    db.getInvalidationTracker().addWeakObserver(observer);
                }
                return queryVisibleChats(visitorId);
            }
        }.getLiveData();
    }

    /**
     * The visitor's unread messages over all companies.
     */
    @Override
    public int countUnread(String visitorId) {
        return queryInt("SELECT SUM(unreadCount) FROM chats WHERE visitorId = ?", visitorId);
    }

    @Override
    public int countUnread(String visitorId, long companyId) {
        // SUM over no matching rows yields NULL, which queryInt turns into 0.
        return queryInt("SELECT SUM(unreadCount) FROM chats WHERE visitorId = ? AND companyId = ?", visitorId, companyId);
    }

    @Override
    public LiveData<Integer> observeUnreadCount(final String visitorId) {
        return new ComputableLiveData<Integer>() {
            public InvalidationTracker.Observer observer;

            @Override
            public Integer compute() {
                if (observer == null) {
                    observer = newObserver(this);
                    db.getInvalidationTracker().addWeakObserver(observer);
                }
                // Recounts across all of the visitor's companies each time the chats table
                // changes.
                return countUnread(visitorId);
            }
        }.getLiveData();
    }

    /**
     * The tracker holds the observer weakly; the LiveData's field keeps it alive.
     */
    public final InvalidationTracker.Observer newObserver(final ComputableLiveData<?> liveData) {
        return new InvalidationTracker.Observer("chats") {
            @Override
            public void onInvalidated(Set<String> tables) {
                // Any write to chats, whatever rows it touches, marks the LiveData stale so it
                // computes again while it is active.
                liveData.invalidate();
            }
        };
    }

    public final void execute(String sql, Object... args) {
        // Throws on the main thread unless the database allows main-thread queries, so callers
        // must run these writes in the background.
        db.assertNotMainThread();
        // Compiled on each call, unlike the adapters' shared statements, and closed in the finally
        // block even when the update throws.
        SupportSQLiteStatement stmt = db.compileStatement(sql);
        bindArgs(stmt, args);
        db.beginTransaction();
        try {
            // Runs the UPDATE or DELETE; the count of changed rows is not passed back to callers.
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

    public final List<Chat> query(String sql, Object... args) {
        // Takes a pooled query sized to the argument count; it returns to the pool in the finally
        // block after the cursor is closed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        bindArgs(query, args);
        Cursor cursor = db.query(query);
        try {
            // getCount sizes the list up front to the number of rows.
            List<Chat> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(readChat(cursor));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final int queryInt(String sql, Object... args) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        bindArgs(query, args);
        Cursor cursor = db.query(query);
        try {
            // Returns 0 when the cursor has no row or the first column is NULL, as SUM gives when
            // no rows match.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public static void bindArgs(SupportSQLiteProgram program, Object[] args) {
        // SQLite parameters are 1-based, so args[0] binds to position 1.
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                program.bindNull(i + 1);
            } else if (arg instanceof Number) {
                // Every Number binds as a long, so Integer and Long ids compare alike, and a
                // fractional value loses its fraction (2.7 binds as 2).
                program.bindLong(i + 1, ((Number) arg).longValue());
            } else {
                // Any other value, including a Boolean, binds as its String.valueOf text.
                program.bindString(i + 1, String.valueOf(arg));
            }
        }
    }

    public static Chat readChat(Cursor cursor) {
        Chat chat = new Chat();
        // Columns are looked up by name, so the column order of SELECT * does not matter; a
        // missing column throws IllegalArgumentException.
        chat.setEchatId(cursor.getInt(cursor.getColumnIndexOrThrow("echatId")));
        chat.setVisitorId(cursor.getString(cursor.getColumnIndexOrThrow("visitorId")));
        chat.setTalkId(cursor.getString(cursor.getColumnIndexOrThrow("talkId")));
        int companyIdIndex = cursor.getColumnIndexOrThrow("companyId");
        // isNull is checked first because getLong would turn NULL into 0.
        chat.setCompanyId(cursor.isNull(companyIdIndex) ? null : cursor.getLong(companyIdIndex));
        chat.setUnreadCount(cursor.getInt(cursor.getColumnIndexOrThrow("unreadCount")));
        chat.setStaffId(cursor.getInt(cursor.getColumnIndexOrThrow("staffId")));
        chat.setChatStatus(cursor.getInt(cursor.getColumnIndexOrThrow("chatStatus")));
        chat.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("status")));
        chat.setCanChatNow(cursor.getInt(cursor.getColumnIndexOrThrow("canChatNow")));
        chat.setTalkType(cursor.getInt(cursor.getColumnIndexOrThrow("talkType")));
        chat.setIcon(cursor.getString(cursor.getColumnIndexOrThrow("icon")));
        chat.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
        chat.setLastMessage(cursor.getString(cursor.getColumnIndexOrThrow("lastMessage")));
        chat.setHide(cursor.getInt(cursor.getColumnIndexOrThrow("hide")));
        chat.setTop(cursor.getInt(cursor.getColumnIndexOrThrow("top")));
        chat.setUpdateTime(cursor.getLong(cursor.getColumnIndexOrThrow("updateTime")));
        chat.setCreateTime(cursor.getLong(cursor.getColumnIndexOrThrow("createTime")));
        return chat;
    }
}
