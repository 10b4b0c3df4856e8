package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

/**
 * One page of the driver's agreements with brokers in one signing status (itmAgmFlag: "0"
 * unsigned, "1" signed, "3" terminated).
 */
public class DXieYiListRequest extends BaseRequestBean {

    private String itmAgmFlag;
    private int page;
    private int sizePerPage;

    public DXieYiListRequest(String itmAgmFlag, int page, int sizePerPage) {
        this.itmAgmFlag = itmAgmFlag;
        this.page = page;
        this.sizePerPage = sizePerPage;
    }
}
