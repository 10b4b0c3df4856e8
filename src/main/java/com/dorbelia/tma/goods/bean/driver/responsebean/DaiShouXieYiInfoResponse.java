/*
 * Holds one record under data with a collFlag, the broker's id, name and phone, and a valStatus,
 * all strings behind getters.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/collBroker/collInfo.
 */
public class DaiShouXieYiInfoResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * collFlag and valStatus are status codes carried as strings. This class does not
         * interpret their values, so compare them with equals.
         */
        private String collFlag;
        private String brokerId;
        private String brokerName;
        private String brokerPhone;
        private String valStatus;

        public String getCollFlag() {
            return collFlag;
        }

        public String getBrokerId() {
            return brokerId;
        }

        public String getBrokerName() {
            return brokerName;
        }

        public String getBrokerPhone() {
            return brokerPhone;
        }

        public String getValStatus() {
            return valStatus;
        }
    }
}
