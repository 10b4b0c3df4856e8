/*
 * Holds three status strings read through getData.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/business/publish/carrier/verifyBaoFeng.
 */
public class BaoFengResponseBean extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * This class enforces no set of values on these three strings, and each reads null when
         * the reply leaves it out.
         */
        private String bankCardStatus;
        private String businessMode;
        private String lvesFlag;

        public String getBankCardStatus() {
            return bankCardStatus;
        }

        public String getBusinessMode() {
            return businessMode;
        }

        public String getLvesFlag() {
            return lvesFlag;
        }
    }
}
