/*
 * Returns the bank card record through one DataBean: card number, bank, holder name, holder number
 * and a table id. Every field is a String and none is assigned here, so each getter yields null
 * unless the object was filled from outside.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/loansBankCard/add.
 */
public class LoansBandCardAddResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String bankCardNum;
        private String bankName;
        private String cardHolderName;
        private String cardHolderNum;
        private String tblId;

        public String getBankCardNum() {
            return bankCardNum;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardHolderName() {
            return cardHolderName;
        }

        public String getCardHolderNum() {
            return cardHolderNum;
        }

        public String getTblId() {
            return tblId;
        }
    }
}
