package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

/**
 * Looks up a broker by id (broker/pageQuery), e.g. the one on a scanned broker card.
 */
public class BrokerPageQueryRequest extends BaseRequestBean {

    private String brokerId;
    private int page;
    private int sizePerPage;

    public BrokerPageQueryRequest(String brokerId, int page, int sizePerPage) {
        this.brokerId = brokerId;
        this.page = page;
        this.sizePerPage = sizePerPage;
    }
}
