/*
 * Mutable BaseRequestBean holding page and sizePerPage as ints, ifRed as a boolean, and vehicleId
 * and name as strings, all with plain accessors. Unset, the ints are 0, ifRed false and the
 * strings null.
 */
package com.dorbelia.tma.goods.bean.agent.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class TransportDriverRequest extends BaseRequestBean {

    private int page;
    private int sizePerPage;
    private boolean ifRed;
    private String vehicleId;
    private String name;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSizePerPage() {
        return sizePerPage;
    }

    public void setSizePerPage(int sizePerPage) {
        this.sizePerPage = sizePerPage;
    }

    /**
     * The boolean getter takes the is prefix, giving isIfRed.
     */
    public boolean isIfRed() {
        return ifRed;
    }

    public void setIfRed(boolean ifRed) {
        this.ifRed = ifRed;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
