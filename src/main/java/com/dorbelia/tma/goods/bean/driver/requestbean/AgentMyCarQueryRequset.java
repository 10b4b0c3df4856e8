/*
 * Holds paging values and a vehicleNum filter for a vehicle query, each with a getter and a
 * setter. Until they are set, page and sizePerPage stay 0 and vehicleNum stays null.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class AgentMyCarQueryRequset extends BaseRequestBean {

    private int page;
    private String vehicleNum;
    private int sizePerPage;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getVehicleNum() {
        return vehicleNum;
    }

    public void setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

    public int getSizePerPage() {
        return sizePerPage;
    }

    public void setSizePerPage(int sizePerPage) {
        this.sizePerPage = sizePerPage;
    }
}
