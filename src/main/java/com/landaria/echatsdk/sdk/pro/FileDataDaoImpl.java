/*
 * Room-style implementation of FileDataDao over a `files` table. Prepared statements are built
 * once in the constructor and reused: an insertion adapter for upserts, and shared statements for
 * clearing paths, deleting everything and deleting by type. Each write runs inside its own
 * database transaction that commits only when setTransactionSuccessful is reached, and each shared
 * statement is released in a finally block. Reads bind parameters to a pooled RoomSQLiteQuery and
 * map cursor rows through readFileData.
 */
package com.landaria.echatsdk.sdk.pro;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.landaria.echatsdk.datalib.entity.FileData;

import java.util.List;

public class FileDataDaoImpl implements FileDataDao {
    public final RoomDatabase database;

    /**
     * Writes FileData rows; see the upsert SQL below for how keys and conflicts are handled.
     */
    public final EntityInsertionAdapter<FileData> insertionAdapter;

    /**
     * Shared statements compile their SQL once and hand out the same statement between acquire and
     * release, so each use must release it before another caller reuses it.
     */
    public final SharedSQLiteStatement clearPathStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    public final SharedSQLiteStatement deleteByTypeStatement;

    public FileDataDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<FileData>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) writes an echatId of 0 as NULL rather than 0, so an unsaved
                // FileData (id 0) does not claim key 0, and OR REPLACE overwrites any row whose
                // key conflicts with the new one.
                return "INSERT OR REPLACE INTO `files`(`echatId`,`identityKey`,`url`,`filePath`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FileData value) {
                // Parameter positions follow the column order in the INSERT above; the string
                // columns bind NULL explicitly because binding a null string is not done directly.
                stmt.bindLong(1, value.getEchatId());
                if (value.getIdentityKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getIdentityKey());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUrl());
                }
                if (value.getFilePath() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFilePath());
                }
                stmt.bindLong(5, value.getType());
            }
        };
        this.clearPathStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE files SET filePath = null WHERE type = ?";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "delete from files";
                return _query;
            }
        };
        this.deleteByTypeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "delete from files WHERE type = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertFile(FileData fileData) {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        this.database.beginTransaction();
        try {
            insertionAdapter.insert(fileData);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clearFilePaths(int type) {
        // Only filePath is cleared; the rows with this type stay, with their url and identity key.
        final SupportSQLiteStatement _stmt = clearPathStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.bindLong(1, type);
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Releasing after endTransaction returns the statement for reuse even when the update
            // threw.
            clearPathStatement.release(_stmt);
        }
    }

    @Override
    public void insertFiles(List<FileData> list) {
        this.database.beginTransaction();
        try {
            // A list is inserted in one transaction, so either every element is stored or, on an
            // exception, none are.
            insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAllFiles() {
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // Removes every row, regardless of type.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public void deleteFilesByType(int type) {
        final SupportSQLiteStatement _stmt = deleteByTypeStatement.acquire();
        this.database.beginTransaction();
        try {
            // Deletes only rows whose type equals the given value; a type with no rows deletes
            // nothing.
            _stmt.bindLong(1, type);
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            deleteByTypeStatement.release(_stmt);
        }
    }

    @Override
    public FileData getByIdentityKey(String identityKey) {
        final String _sql = "SELECT * from files where identityKey = ?";
        // The query object comes from a pool sized for one argument and is returned to the pool in
        // the finally block together with the closed cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null key is bound as SQL NULL, and `identityKey = NULL` matches no row, so a null key
        // always returns null.
        if (identityKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, identityKey);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final FileData _result;
            // Only the first matching row is read; if several rows share the key, the others are
            // ignored.
            if (_cursor.moveToFirst()) {
                _result = readFileData(_cursor);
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
     * Column positions are looked up by name on each call, so the mapping works whatever the
     * column order of the SELECT is.
     */
    public final FileData readFileData(Cursor cursor) {
        final int _cursorIndexOfEchatId = cursor.getColumnIndex("echatId");
        final int _cursorIndexOfIdentityKey = cursor.getColumnIndex("identityKey");
        final int _cursorIndexOfUrl = cursor.getColumnIndex("url");
        final int _cursorIndexOfFilePath = cursor.getColumnIndex("filePath");
        final int _cursorIndexOfType = cursor.getColumnIndex("type");
        final FileData _item = new FileData();
        final int _tmpEchatId;
        // getColumnIndex returns -1 for a column missing from the cursor; that field is then
        // skipped and keeps FileData's default value.
        if (_cursorIndexOfEchatId != -1) {
            _tmpEchatId = cursor.getInt(_cursorIndexOfEchatId);
            _item.setEchatId(_tmpEchatId);
        }
        final String _tmpIdentityKey;
        if (_cursorIndexOfIdentityKey != -1) {
            _tmpIdentityKey = cursor.getString(_cursorIndexOfIdentityKey);
            _item.setIdentityKey(_tmpIdentityKey);
        }
        final String _tmpUrl;
        if (_cursorIndexOfUrl != -1) {
            _tmpUrl = cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
        }
        final String _tmpFilePath;
        if (_cursorIndexOfFilePath != -1) {
            _tmpFilePath = cursor.getString(_cursorIndexOfFilePath);
            _item.setFilePath(_tmpFilePath);
        }
        final int _tmpType;
        if (_cursorIndexOfType != -1) {
            _tmpType = cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
        }
        return _item;
    }
}
