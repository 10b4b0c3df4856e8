/*
 * Holds the single bank card returned after a card is created, saved or updated, with every value
 * kept as text.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/bankCard/c, pro/user/bankCard/saveDriverCard, pro/user/bankCard/u.
 */
public class BankCardCallbackResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String bankName;
        private String bankNum;
        private String cardHolderName;
        private String cardHolderNum;
        /**
         * tblId is the only identifier this bean carries for the card.
         * DDDBankCardListResponse.DataBean holds these same five fields plus two more.
         */
        private String tblId;

        public String getBankName() {
            return bankName;
        }

        public String getBankNum() {
            return bankNum;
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
