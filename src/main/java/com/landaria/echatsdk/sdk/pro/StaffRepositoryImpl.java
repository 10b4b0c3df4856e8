/*
 * Puts a StaffRepository in front of a StaffStore. Writes are wrapped in a Worker and passed to
 * the inherited execute, while reads call the store directly on the caller's thread and return its
 * result.
 */
package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.core.utils.ObjectUtils;
import com.landaria.echatsdk.datalib.entity.Staff;

import java.util.List;

public class StaffRepositoryImpl extends AsyncExecutor implements StaffRepository {
    /**
     * Declared volatile so other threads see a fully built instance after the double-checked
     * locking in getInstance.
     */
    public static volatile StaffRepositoryImpl instance;
    public final StaffStore dao;

    public StaffRepositoryImpl(StaffStore staffStore) {
        this.dao = ObjectUtils.requireNonNull(staffStore);
    }

    /**
     * Only the first call's staffStore is used; later calls return that same instance and ignore
     * their argument.
     */
    public static StaffRepositoryImpl getInstance(StaffStore staffStore) {
        if (instance == null) {
            synchronized (StaffRepositoryImpl.class) {
                if (instance == null) {
                    instance = new StaffRepositoryImpl(staffStore);
                }
            }
        }
        return instance;
    }

    @Override
    public void insert(Staff staff) {
        // The argument is checked here on the calling thread, before any Worker is created.
        ObjectUtils.requireNonNull(staff);
        execute(new Worker<Object>() {
            @Override
            public Object run() {
                dao.saveStaff(staff);
                return null;
            }
        });
    }

    @Override
    public void insertAll(List<Staff> staffs) {
        ObjectUtils.requireNonNull(staffs);
        execute(new Worker<Object>() {
            @Override
            public Object run() {
                dao.saveStaffs(staffs);
                return null;
            }
        });
    }

    @Override
    public List<Staff> getStaffsByCompany(Long companyId) {
        ObjectUtils.requireNonNull(companyId);
        return dao.listStaff(companyId);
    }

    @Override
    public Staff getStaff(Long companyId, String staffId) {
        return dao.findStaff(companyId, staffId);
    }

    @Override
    public void deleteAll() {
        execute(new Worker<Object>() {
            @Override
            public Object run() {
                dao.clearStaff();
                return null;
            }
        });
    }
}
