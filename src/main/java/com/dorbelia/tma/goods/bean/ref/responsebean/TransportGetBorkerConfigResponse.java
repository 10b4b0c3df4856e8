/*
 * Models a reply with one config object of five strings: a validity status and a toll type,
 * amount, ratio and price difference. Both classes implement Serializable, and unlike most beans
 * here they have setters.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.io.Serializable;

/**
 * Response of pro/user/broker/brokerChargeConfig/r.
 */
public class TransportGetBorkerConfigResponse extends BaseResposeBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Lets a caller replace or clear the whole config; setting null makes getData return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String valStatus;
        private String brokerTollType;
        private String brokerTollAmount;
        private String brokerTollRatio;
        private String brokerTollPriceDiff;

        public String getValStatus() {
            return valStatus;
        }

        public String getBrokerTollType() {
            return brokerTollType;
        }

        /**
         * The one config field that can change after it is read; the other four keep their read
         * values.
         */
        public void setBrokerTollType(String brokerTollType) {
            this.brokerTollType = brokerTollType;
        }

        public String getBrokerTollAmount() {
            return brokerTollAmount;
        }

        public String getBrokerTollRatio() {
            return brokerTollRatio;
        }

        public String getBrokerTollPriceDiff() {
            return brokerTollPriceDiff;
        }
    }
}
