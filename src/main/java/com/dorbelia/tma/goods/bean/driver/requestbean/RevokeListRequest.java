/*
 * Holds a page number and a driverId, each with a getter and a setter. Unlike the other paged
 * requests here, it has no sizePerPage field.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class RevokeListRequest extends BaseRequestBean {

    private int page;
    private String driverId;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
