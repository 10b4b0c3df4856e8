/*
 * Response whose data is a list of DataBean rows, each describing one broker toll: its type,
 * amount, ratio, price difference, a status string and an update time. The list and its rows are
 * read as given; nothing here totals or checks them.
 */
package com.dorbelia.tma.goods.bean.agent.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

public class MyFenRunListResponse extends BaseResposeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String brokerTollType;
        private String brokerTollAmount;
        /**
         * brokerTollRatio is the only numeric amount here, a double that reads 0.0 when unset;
         * amount and price difference stay Strings, so combining them, say a ratio of 0.05 with an
         * amount of 2000, means parsing the amount first.
         */
        private double brokerTollRatio;
        private String brokerTollPriceDiff;
        private String valStatus;
        /**
         * updatedTime is a primitive long, so it reads 0 when never set.
         */
        private long updatedTime;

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

        public double getBrokerTollRatio() {
            return brokerTollRatio;
        }

        public void setBrokerTollRatio(double brokerTollRatio) {
            this.brokerTollRatio = brokerTollRatio;
        }

        public String getBrokerTollPriceDiff() {
            return brokerTollPriceDiff;
        }

        public void setBrokerTollPriceDiff(String brokerTollPriceDiff) {
            this.brokerTollPriceDiff = brokerTollPriceDiff;
        }

        public String getValStatus() {
            return valStatus;
        }

        public void setValStatus(String valStatus) {
            this.valStatus = valStatus;
        }

        public long getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(long updatedTime) {
            this.updatedTime = updatedTime;
        }
    }
}
