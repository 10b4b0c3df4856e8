/*
 * Holds a deliveryId and a settleBillId, each with a getter and a setter. Each stays null until
 * set, and nothing here requires one, both or neither.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class QueryPayBillRequest extends BaseRequestBean {

    private String deliveryId;
    private String settleBillId;

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getSettleBillId() {
        return settleBillId;
    }

    public void setSettleBillId(String settleBillId) {
        this.settleBillId = settleBillId;
    }
}
