/*
 * Request carrying a price change: the delivery, publish and trans ids it concerns, plus the
 * amount before and after. Every value is a String, so ids and amounts are held exactly as the
 * caller formats them.
 */
package com.dorbelia.tma.goods.bean.agent.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class XiuGaiBaoJiaRequest extends BaseRequestBean {

    private String deliveryId;
    private String publishId;
    /**
     * Both amounts are Strings that are never parsed or compared here; a caller that wants to
     * check a change, say 120.00 to 135.50, must parse them itself.
     */
    private String beforeAmount;
    private String afterAmount;
    private String transId;

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getPublishId() {
        return publishId;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }

    public String getBeforeAmount() {
        return beforeAmount;
    }

    public void setBeforeAmount(String beforeAmount) {
        this.beforeAmount = beforeAmount;
    }

    public String getAfterAmount() {
        return afterAmount;
    }

    public void setAfterAmount(String afterAmount) {
        this.afterAmount = afterAmount;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }
}
