/*
 * Declares the Staff storage API, with callback interfaces that pair a data method with an onDone
 * end signal.
 */
package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.datalib.entity.Staff;

import java.util.List;

public interface StaffRepository {
    void insert(Staff staff);
    void insertAll(List<Staff> staffs);
    List<Staff> getStaffsByCompany(Long companyId);
    Staff getStaff(Long companyId, String staffId);
    void deleteAll();

    interface StaffCallback {
        void onStaff(Staff staff);

        void onDone();
    }

    interface StaffListCallback {
        void onStaffs(List<Staff> staffs);

        void onDone();
    }
}
