package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

/**
 * The goods source of the driver's automatic grabbing: its deliveries page by page
 * (getAutoDeliveryList), or stopping it (driverStopAutoGrabByPublish, page unused).
 */
public class AutoGrabRequest extends BaseRequestBean {

    private String publishId;
    private int page;
    private int sizePerPage;

    public AutoGrabRequest(String publishId, int page, int sizePerPage) {
        this.publishId = publishId;
        this.page = page;
        this.sizePerPage = sizePerPage;
    }
}
