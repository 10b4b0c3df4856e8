package com.landaria.echatsdk.datalib;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.landaria.echatsdk.sdk.pro.ChatDao;
import com.landaria.echatsdk.sdk.pro.ChatDaoImpl;
import com.landaria.echatsdk.sdk.pro.ChatMessageDao;
import com.landaria.echatsdk.sdk.pro.ConfigMessageDao;
import com.landaria.echatsdk.sdk.pro.ConfigMessageDaoImpl;
import com.landaria.echatsdk.sdk.pro.FileDataDao;
import com.landaria.echatsdk.sdk.pro.FileDataDaoImpl;
import com.landaria.echatsdk.sdk.pro.MessageDaoImpl;
import com.landaria.echatsdk.sdk.pro.StaffDaoImpl;
import com.landaria.echatsdk.sdk.pro.StaffStore;
import com.landaria.echatsdk.sdk.pro.WaitGetDaoImpl;
import com.landaria.echatsdk.sdk.pro.WaitQueueDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Room database of the chat data, schema version 3: chats, messages, configs (config messages),
 * files, staffs (added in version 2, DatabaseMigration1) and wgets (added in version 3,
 * DatabaseMigration2). Each table has the autoincrement key echatId.
 */
public class EChatDatabase_Impl extends EChatDatabase {

    public static final int VERSION = 3;

    public static final String IDENTITY_HASH = "5d0c8e3f1a7b46c29e4f0a1b2c3d4e5f";

    /**
     * Columns per table: name, type, and "1" when NOT NULL. echatId comes first in every table.
     */
    public static final Map<String, String[][]> TABLES = new LinkedHashMap<>();

    static {
        TABLES.put("chats", new String[][]{{"visitorId", "TEXT", "0"}, {"talkId", "TEXT", "0"},
                {"companyId", "INTEGER", "0"}, {"unreadCount", "INTEGER", "1"}, {"staffId", "INTEGER", "1"},
                {"chatStatus", "INTEGER", "1"}, {"status", "INTEGER", "1"}, {"canChatNow", "INTEGER", "1"},
                {"talkType", "INTEGER", "1"}, {"icon", "TEXT", "0"}, {"title", "TEXT", "0"},
                {"lastMessage", "TEXT", "0"}, {"hide", "INTEGER", "1"}, {"top", "INTEGER", "1"},
                {"updateTime", "INTEGER", "1"}, {"createTime", "INTEGER", "1"}});
        TABLES.put("messages", new String[][]{{"visitorId", "TEXT", "0"}, {"companyId", "INTEGER", "0"},
                {"mid", "INTEGER", "0"}, {"et", "TEXT", "0"}, {"mt", "TEXT", "0"}, {"data", "TEXT", "0"},
                {"h5Extra", "TEXT", "0"}, {"nativeExtra", "TEXT", "0"}, {"bridgeMsgId", "TEXT", "0"},
                {"clientFileId", "TEXT", "0"}, {"identityKey", "TEXT", "0"}, {"isForward", "INTEGER", "1"},
                {"sendStatus", "INTEGER", "1"}, {"show", "INTEGER", "1"}, {"updateTime", "INTEGER", "1"},
                {"createTime", "INTEGER", "1"}});
        TABLES.put("configs", new String[][]{{"visitorId", "TEXT", "0"}, {"companyId", "INTEGER", "0"},
                {"data", "TEXT", "0"}, {"mt", "TEXT", "0"}, {"isForward", "INTEGER", "1"},
                {"isPublic", "INTEGER", "1"}, {"updateTime", "INTEGER", "1"}, {"createTime", "INTEGER", "1"}});
        TABLES.put("files", new String[][]{{"identityKey", "TEXT", "0"}, {"url", "TEXT", "0"},
                {"filePath", "TEXT", "0"}, {"type", "INTEGER", "1"}});
        TABLES.put("staffs", new String[][]{{"staffId", "TEXT", "0"}, {"staffNickName", "TEXT", "0"},
                {"staffInfo", "TEXT", "0"}, {"staffPhone", "TEXT", "0"}, {"staffHead", "TEXT", "0"},
                {"companyId", "INTEGER", "0"}});
        TABLES.put("wgets", new String[][]{{"url", "TEXT", "0"}, {"companyId", "INTEGER", "0"},
                {"visitorId", "TEXT", "0"}});
    }

    public static String createTableSql(String table) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(table)
                .append("` (`echatId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL");
        for (String[] column : TABLES.get(table)) {
            sql.append(", `").append(column[0]).append("` ").append(column[1]);
            if ("1".equals(column[2])) {
                sql.append(" NOT NULL");
            }
        }
        return sql.append(")").toString();
    }

    public volatile ChatDao chatDao;
    public volatile ChatMessageDao messageDao;
    public volatile ConfigMessageDao configMessageDao;
    public volatile FileDataDao fileDataDao;
    public volatile StaffStore staffStore;
    public volatile WaitQueueDao waitQueueDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES.keySet()) {
                    db.execSQL(createTableSql(table));
                }
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"" + IDENTITY_HASH + "\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES.keySet()) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            /**
             * After the migrations every table must have exactly the columns written above.
             */
            @Override
            public void validateMigration(SupportSQLiteDatabase db) {
                for (Map.Entry<String, String[][]> table : TABLES.entrySet()) {
                    HashMap<String, TableInfo.Column> columns = new HashMap<>();
                    columns.put("echatId", new TableInfo.Column("echatId", "INTEGER", true, 1));
                    for (String[] column : table.getValue()) {
                        columns.put(column[0], new TableInfo.Column(column[0], column[1], "1".equals(column[2]), 0));
                    }
                    TableInfo expected = new TableInfo(table.getKey(), columns,
                            new HashSet<TableInfo.ForeignKey>(), new HashSet<TableInfo.Index>());
                    TableInfo existing = TableInfo.read(db, table.getKey());
                    if (!expected.equals(existing)) {
                        throw new IllegalStateException("Migration didn't properly handle " + table.getKey() + ".\n"
                                + " Expected:\n" + expected + "\n Found:\n" + existing);
                    }
                }
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLES.keySet().toArray(new String[0]));
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            for (String table : TABLES.keySet()) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ConfigMessageDao configMessageDao() {
        if (configMessageDao == null) {
            synchronized (this) {
                if (configMessageDao == null) {
                    configMessageDao = new ConfigMessageDaoImpl(this);
                }
            }
        }
        return configMessageDao;
    }

    @Override
    public WaitQueueDao waitQueueDao() {
        if (waitQueueDao == null) {
            synchronized (this) {
                if (waitQueueDao == null) {
                    waitQueueDao = new WaitGetDaoImpl(this);
                }
            }
        }
        return waitQueueDao;
    }

    @Override
    public FileDataDao fileDataDao() {
        if (fileDataDao == null) {
            synchronized (this) {
                if (fileDataDao == null) {
                    fileDataDao = new FileDataDaoImpl(this);
                }
            }
        }
        return fileDataDao;
    }

    @Override
    public ChatMessageDao chatMessageDao() {
        if (messageDao == null) {
            synchronized (this) {
                if (messageDao == null) {
                    messageDao = new MessageDaoImpl(this);
                }
            }
        }
        return messageDao;
    }

    @Override
    public ChatDao chatDao() {
        if (chatDao == null) {
            synchronized (this) {
                if (chatDao == null) {
                    chatDao = new ChatDaoImpl(this);
                }
            }
        }
        return chatDao;
    }

    @Override
    public StaffStore staffStore() {
        if (staffStore == null) {
            synchronized (this) {
                if (staffStore == null) {
                    staffStore = new StaffDaoImpl(this);
                }
            }
        }
        return staffStore;
    }
}
