/*
 * Holds a list of bank cards. Each card has a holder name, holder number and phone, a card number
 * in two forms, a bank name, a tblId and a defaultFlag, all strings read through getters. Data
 * implements Serializable, so a card can be passed whole as one object.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of pro/user/loansBankCard/list.
 */
public class LoansBankCardListResponse extends BaseResposeBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /** Serializable: the card list hands a card to its detail screen in a Bundle. */
    public static class Data implements Serializable {

        /**
         * Data declares no serialVersionUID, so the JVM derives one from the class structure.
         * Adding, removing or retyping a field changes that id, and copies serialized before the
         * change will not read back.
         */
        private String cardHolderName;
        private String cardHolderNum;
        private String bankCardNum;
        private String bankName;
        private String cardHolderPhone;
        /**
         * tblId has the same name as the field that AgentSetBankDefultWithCodeRequest sends.
         */
        private String tblId;
        /**
         * defaultFlag is a string code, not a boolean, so checks on it compare text with equals.
         */
        private String defaultFlag;
        private String bankCardNumSimply;

        public String getCardHolderName() {
            return cardHolderName;
        }

        public String getCardHolderNum() {
            return cardHolderNum;
        }

        public String getBankCardNum() {
            return bankCardNum;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardHolderPhone() {
            return cardHolderPhone;
        }

        public String getTblId() {
            return tblId;
        }

        public String getDefaultFlag() {
            return defaultFlag;
        }

        public String getBankCardNumSimply() {
            return bankCardNumSimply;
        }
    }
}
