/*
 * Holds a list of bank cards for selection, each with card details plus a local check flag.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/business/delivery/noDefaultCard.
 */
public class DDDBankCardListResponse extends BaseResposeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * This is the selection flag the app sets through setCheck. It is separate from
         * ifBindCard, and it starts false when the reply omits it.
         */
        private boolean check;
        /**
         * ifBindCard is text, not a boolean, so it reads null when absent.
         */
        private String ifBindCard;
        private String bankName;
        private String bankNum;
        private String cardHolderName;
        private String cardHolderNum;
        private String tblId;

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isCheck() {
            return check;
        }

        public String getIfBindCard() {
            return ifBindCard;
        }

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

        /**
         * tblId is the same identifier field that BankCardCallbackResponse.DataBean returns for a
         * card.
         */
        public String getTblId() {
            return tblId;
        }
    }
}
