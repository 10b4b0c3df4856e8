/*
 * Stores and reads Staff rows in the staffs table of a Room database. The constructor builds a
 * reusable insert adapter and a shared delete-all statement once, and the save and clear methods
 * run them inside a transaction. listStaff and findStaff run pooled RoomSQLiteQuery objects and
 * map each cursor row through readStaff. Every cursor, query and statement is closed or released
 * in a finally block, so each is returned even when a step throws.
 */
package com.landaria.echatsdk.sdk.pro;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.landaria.echatsdk.datalib.entity.Staff;

import java.util.ArrayList;
import java.util.List;

public class StaffDaoImpl implements StaffStore {
    public final RoomDatabase roomDatabase;
    /**
     * Built once in the constructor and reused by saveStaff and saveStaffs.
     */
    public final EntityInsertionAdapter insertionAdapterOfStaff;

    /**
     * A pooled statement: acquire it before use and release it afterwards, as clearStaff does.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    public StaffDaoImpl(RoomDatabase database) {
        this.roomDatabase = database;
        this.insertionAdapterOfStaff = new EntityInsertionAdapter<Staff>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a save overwrite a row that conflicts on a key, and nullif
                // binds an echatId of 0 as NULL instead of 0. The column order fixes the bind
                // indexes 1 to 7 used in bind.
                return "INSERT OR REPLACE INTO `staffs`(`echatId`,`staffId`,`staffNickName`,`staffInfo`,`staffPhone`,`staffHead`,`companyId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Staff staff) {
                statement.bindLong(1, staff.getEchatId());
                // Null strings must be bound with bindNull; the same check repeats for each
                // nullable column.
                if (staff.getStaffId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, staff.getStaffId());
                }

                if (staff.getStaffNickName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, staff.getStaffNickName());
                }

                if (staff.getStaffInfo() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, staff.getStaffInfo());
                }

                if (staff.getStaffPhone() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, staff.getStaffPhone());
                }

                if (staff.getStaffHead() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, staff.getStaffHead());
                }

                if (staff.getCompanyId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, staff.getCompanyId());
                }

            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from staffs";
            }
        };
    }

    @Override
    public void saveStaff(final Staff staff) {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back.
        this.roomDatabase.beginTransaction();

        try {
            this.insertionAdapterOfStaff.insert(staff);
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
        }

    }

    @Override
    public void saveStaffs(final List<Staff> staffs) {
        this.roomDatabase.beginTransaction();

        try {
            // The whole list is written in one transaction, so a failure on any element leaves
            // none of them saved.
            this.insertionAdapterOfStaff.insert(staffs);
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
        }

    }

    @Override
    public void clearStaff() {
        // Acquired before the transaction and released only after endTransaction, so the pooled
        // statement is returned whether or not the delete succeeds.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.roomDatabase.beginTransaction();

        try {
            statement.executeUpdateDelete();
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
            this.deleteAllStatement.release(statement);
        }

    }

    @Override
    public List<Staff> listStaff(Long companyId) {
        String sql = "select * from staffs where companyId = ?";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        // A null companyId binds NULL. Because companyId = NULL is never true in SQL, the list
        // then comes back empty.
        if (companyId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, companyId);
        }

        Cursor cursor = this.roomDatabase.query(query);
        try {
            ArrayList<Staff> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Staff staff = this.readStaff(cursor);
                list.add(staff);
            }

            return list;
        } finally {
            cursor.close();
            query.release();
        }

    }

    @Override
    public Staff findStaff(Long companyId, String staffId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from staffs where companyId = ? and staffId = ?", 2);
        if (companyId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, companyId);
        }

        if (staffId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, staffId);
        }

        Cursor cursor = this.roomDatabase.query(query);

        try {
            // Only the first matching row is read, so further rows with the same companyId and
            // staffId are ignored; no match gives null.
            return cursor.moveToFirst() ? this.readStaff(cursor) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final Staff readStaff(Cursor cursor) {
        // getColumnIndex returns -1 for a column missing from the result, and each such field
        // keeps the new Staff's default value.
        int echatIdIndex = cursor.getColumnIndex("echatId");
        int staffIdIndex = cursor.getColumnIndex("staffId");
        int staffNickNameIndex = cursor.getColumnIndex("staffNickName");
        int staffInfoIndex = cursor.getColumnIndex("staffInfo");
        int staffPhoneIndex = cursor.getColumnIndex("staffPhone");
        int staffHeadIndex = cursor.getColumnIndex("staffHead");
        int companyIdIndex = cursor.getColumnIndex("companyId");
        Staff staff = new Staff();
        if (echatIdIndex != -1) {
            staff.setEchatId(cursor.getInt(echatIdIndex));
        }

        if (staffIdIndex != -1) {
            staff.setStaffId(cursor.getString(staffIdIndex));
        }

        if (staffNickNameIndex != -1) {
            staff.setStaffNickName(cursor.getString(staffNickNameIndex));
        }

        if (staffInfoIndex != -1) {
            staff.setStaffInfo(cursor.getString(staffInfoIndex));
        }

        if (staffPhoneIndex != -1) {
            staff.setStaffPhone(cursor.getString(staffPhoneIndex));
        }

        if (staffHeadIndex != -1) {
            staff.setStaffHead(cursor.getString(staffHeadIndex));
        }

        if (companyIdIndex != -1) {
            // isNull is checked first so that a NULL column stays null instead of going through
            // getLong.
            staff.setCompanyId(cursor.isNull(companyIdIndex) ? null : cursor.getLong(companyIdIndex));
        }

        return staff;
    }
}
