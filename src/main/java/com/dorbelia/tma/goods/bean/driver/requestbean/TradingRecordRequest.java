package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

/**
 * One page of the signed-in user's trading records (socialRequestFinance/queryByApp).
 */
public class TradingRecordRequest extends BaseRequestBean {

    private int page;
    private int sizePerPage;

    public TradingRecordRequest(int page, int sizePerPage) {
        this.page = page;
        this.sizePerPage = sizePerPage;
    }
}
