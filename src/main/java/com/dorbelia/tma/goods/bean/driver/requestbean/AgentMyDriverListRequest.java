/*
 * Holds paging values and a driverName filter for a driver list query. There are only setters, so
 * the class's own methods cannot read the fields back.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class AgentMyDriverListRequest extends BaseRequestBean {
    private int page;
    private int sizePerPage;
    private String driverName;

    public void setPage(int page) {
        this.page = page;
    }

    public void setSizePerPage(int sizePerPage) {
        this.sizePerPage = sizePerPage;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }
}
