/*
 * Holds the parsed reply listing deleted bank cards: one DataBean per card, with bank name, card
 * number, holder name and update time, all kept as text.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/bankCard/history/l.
 */
public class BandDeleteInfoResponse extends BaseResposeBean {
    /**
     * This is null when the reply has no data, which is not the same as an empty list. getData
     * hands back the stored list itself, not a copy.
     */
    private java.util.List<DataBean> data;

    public java.util.List<DataBean> getData() {
        return data;
    }

    /**
     * One deleted (unbound) bank card.
     */
    public static class DataBean {
        private String bankName;
        private String bankNum;
        private String cardHolderName;
        private String updatedTime;

        public String getBankName() {
            return bankName;
        }

        public String getBankNum() {
            return bankNum;
        }

        public String getCardHolderName() {
            return cardHolderName;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }
    }
}
