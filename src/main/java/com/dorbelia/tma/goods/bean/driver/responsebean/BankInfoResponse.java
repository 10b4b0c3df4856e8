/*
 * Holds a single bank card's number, bank name and holder name under data, readable only through
 * getters.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/bankCard/r.
 */
public class BankInfoResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * bankNum is a String, so leading zeros are kept and long card numbers cannot overflow a
         * numeric type.
         */
        private String bankNum;
        private String bankName;
        private String cardHolderName;

        public String getBankNum() {
            return bankNum;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardHolderName() {
            return cardHolderName;
        }
    }
}
