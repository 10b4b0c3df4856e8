/*
 * Request body carrying a driver's name, vehicle number and phone on top of whatever
 * BaseRequestBean already holds; all three are plain Strings with no checks, so a field that is
 * never set stays null.
 */
package com.dorbelia.tma.goods.bean.agent.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class XieYiRequest extends BaseRequestBean {

    private String driverName;
    private String vehicleNum;
    private String phone;

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getVehicleNum() {
        return vehicleNum;
    }

    public void setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
