/*
 * Contract for storing staff records keyed by company, with single and batch writes, lookups and a
 * full clear.
 */
package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.datalib.entity.Staff;

import java.util.List;

public interface StaffStore {

    void saveStaff(Staff staff);

    void saveStaffs(List<Staff> staffs);

    Staff findStaff(Long companyId, String chatStaffId);

    List<Staff> listStaff(Long companyId);

    void clearStaff();
}
