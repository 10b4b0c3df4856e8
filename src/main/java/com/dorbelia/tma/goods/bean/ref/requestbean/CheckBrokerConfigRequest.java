/*
 * Holds a transId plus a broker toll type, amount, ratio and price difference as a request bean
 * filled through setters. Every value, the numeric-looking ones included, stays a String, and
 * nothing here parses or checks it.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class CheckBrokerConfigRequest extends BaseRequestBean {

    private String transId;
    /**
     * The type is stored as raw text, and nothing in this class ties it to which of the amount,
     * ratio or price difference fields get filled.
     */
    private String brokerTollType;
    private String brokerTollAmount;
    private String brokerTollRatio;
    private String brokerTollPriceDiff;

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getBrokerTollType() {
        return brokerTollType;
    }

    public void setBrokerTollType(String brokerTollType) {
        this.brokerTollType = brokerTollType;
    }

    public String getBrokerTollAmount() {
        return brokerTollAmount;
    }

    public void setBrokerTollAmount(String brokerTollAmount) {
        this.brokerTollAmount = brokerTollAmount;
    }

    public String getBrokerTollRatio() {
        return brokerTollRatio;
    }

    public void setBrokerTollRatio(String brokerTollRatio) {
        this.brokerTollRatio = brokerTollRatio;
    }

    public String getBrokerTollPriceDiff() {
        return brokerTollPriceDiff;
    }

    public void setBrokerTollPriceDiff(String brokerTollPriceDiff) {
        this.brokerTollPriceDiff = brokerTollPriceDiff;
    }
}
