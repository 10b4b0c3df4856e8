/*
 * Wraps one consume record of six Strings in DataBean. Both the response and DataBean implement
 * Serializable, so the data field can be serialized along with the response.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.io.Serializable;

/**
 * Response of wjy/queryPayDetail.
 */
public class QueryPayDetailResponse extends BaseResposeBean implements Serializable {

    /**
     * A non-null data of a non-serializable type would make serializing the response throw
     * NotSerializableException, so DataBean must stay Serializable.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String consumeIdentify;
        private String consumeStatus;
        /**
         * number and unitPrice are Strings, so any total computed from them needs parsing, with
         * null and non-numeric values handled.
         */
        private String number;
        private String productTypeName;
        private String stationName;
        private String unitPrice;

        public String getConsumeIdentify() {
            return consumeIdentify;
        }

        public String getConsumeStatus() {
            return consumeStatus;
        }

        public String getNumber() {
            return number;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public String getStationName() {
            return stationName;
        }

        public String getUnitPrice() {
            return unitPrice;
        }
    }
}
