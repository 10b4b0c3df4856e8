/*
 * Carries the payment parameters returned under data as eight strings, exposed only through
 * getters. No field is parsed or checked here, so each value reaches the caller exactly as stored,
 * and any one of them may be null.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of socialRequest/forSocialPayment.
 */
public class ForSocialPaymentResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * All eight fields are plain strings, timeStamp included, so no numeric conversion or
         * range check happens in this class.
         */
        private String appid;
        private String nonceStr;
        private String orderInfo;
        private String packageName;
        private String partnerid;
        private String paySign;
        private String prepayId;
        private String timeStamp;

        public String getAppid() {
            return appid;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getOrderInfo() {
            return orderInfo;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPaySign() {
            return paySign;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getTimeStamp() {
            return timeStamp;
        }
    }
}
