/*
 * Holds the result of checking a driver and vehicle for acceptance: a status, a broker id and a
 * message.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/carrier/driver/checkAcceptDriverAndVehicleNew.
 */
public class CheckDriverAndVehicleResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * All three are text with no value set enforced, and each reads null when the reply omits
         * it.
         */
        private String acceptStatus;
        private String brokerId;
        private String message;

        public String getAcceptStatus() {
            return acceptStatus;
        }

        public String getBrokerId() {
            return brokerId;
        }

        public String getMessage() {
            return message;
        }
    }
}
