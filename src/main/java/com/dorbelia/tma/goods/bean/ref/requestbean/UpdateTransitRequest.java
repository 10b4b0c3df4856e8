/*
 * Holds three identifiers of a transit update, delivery, intermediate address and transfer, each
 * with a getter and setter. With no constructor, all three are null until set, and none of them is
 * checked here.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class UpdateTransitRequest extends BaseRequestBean {

    private String deliveryId;
    private String midAddrId;
    private String transferId;

    public String getMidAddrId() {
        return midAddrId;
    }

    public void setMidAddrId(String midAddrId) {
        this.midAddrId = midAddrId;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

}
