/*
 * Models a response whose data is a list of card entries, each a DataBean of String fields filled
 * by the response mapping or through its setters. Every flag is a String, so callers test it by
 * string equality such as "1".equals(...) rather than numerically. Any key the response lacks
 * leaves its field null. Each message field sits next to a flag but is stored independently of it.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.io.Serializable;
import java.util.List;

public class MyBankCardListResponse extends BaseResposeBean {

    /**
     * Returned as held, with no null check; it is null until set or filled, and an empty list
     * means no entries.
     */
    private List<DataBean> data;
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One card entry; its getters and setters only read and write their field, with no validation
     * or conversion.
     */
    public static class DataBean implements Serializable{
        /**
         * 历史卡标识 1是历史卡，点击后提示信息
         */
        private String paFlag;

        /**
         * Returns the raw flag string, null when absent, so compare with "1".equals(getPaFlag())
         * to stay null-safe.
         */
        public String getPaFlag() {
            return paFlag;
        }

        public void setPaFlag(String paFlag) {
            this.paFlag = paFlag;
        }

        public String getFiveFlag() {
            return fiveFlag;
        }

        public void setFiveFlag(String fiveFlag) {
            this.fiveFlag = fiveFlag;
        }

        public String getFiveContent() {
            return fiveContent;
        }

        public void setFiveContent(String fiveContent) {
            this.fiveContent = fiveContent;
        }

        /**
         * 五限车标识 1是五限车，点击后提示信息
         */
        private String fiveFlag;
        /**
         * Paired with fiveFlag, but the two are set separately and nothing here checks that
         * content is present when the flag is "1".
         */
        private String fiveContent;
        /**
         * 换卡车标识 1是换卡车，点击后提示信息
         */
        private String oneselfAndFiveFlag;
        /**
         * Paired with oneselfAndFiveFlag in the same way; each can be null on its own.
         */
        private String oneselfAndFiveContent;

        public String getOneselfAndFiveFlag() {
            return oneselfAndFiveFlag;
        }

        public void setOneselfAndFiveFlag(String oneselfAndFiveFlag) {
            this.oneselfAndFiveFlag = oneselfAndFiveFlag;
        }

        public String getOneselfAndFiveContent() {
            return oneselfAndFiveContent;
        }

        public void setOneselfAndFiveContent(String oneselfAndFiveContent) {
            this.oneselfAndFiveContent = oneselfAndFiveContent;
        }

        /**
         * 账号建议标识
         */
        private String againFlag;//（0-无，1-系统建议账号,2-收款卡未变更提示账号）

        /**
         * The values named in the field comment are strings "0", "1" or "2"; anything else,
         * including null, is returned unchanged.
         */
        public String getAgainFlag() {
            return againFlag;
        }

        public void setAgainFlag(String againFlag) {
            this.againFlag = againFlag;
        }

        private String oneselfFlag;//（0-非自己的卡，1-是自己的卡）

        public String getOneselfFlag() {
            return oneselfFlag;
        }

        public void setOneselfFlag(String oneselfFlag) {
            this.oneselfFlag = oneselfFlag;
        }

        private String reservedPhone;

        public String getReservedPhone() {
            return reservedPhone;
        }

        public void setReservedPhone(String reservedPhone) {
            this.reservedPhone = reservedPhone;
        }

        private String tblId;

        public String getTblId() {
            return tblId;
        }

        public void setTblId(String tblId) {
            this.tblId = tblId;
        }

        /**
         * bankNum and bankCardNumSimply are stored separately; setting one never updates the
         * other.
         */
        private String bankNum;
        private String cardHolderName;
        /**
         * 银行卡号-简化
         */
        private String bankCardNumSimply;

        private String cardHolderNum;
        private String bankName;

        /**
         * String flag like the others; no accepted values are defined here, so callers must match
         * whatever the response sends.
         */
        private String defaultFlag;

        /**
         * 是否2级认证：
         */
        private String authorityFlag;

        public String getBankNum() {
            return bankNum;
        }

        public void setBankNum(String bankNum) {
            this.bankNum = bankNum;
        }

        public String getCardHolderName() {
            return cardHolderName;
        }

        public void setCardHolderName(String cardHolderName) {
            this.cardHolderName = cardHolderName;
        }

        public String getBankCardNumSimply() {
            return bankCardNumSimply;
        }

        public void setBankCardNumSimply(String bankCardNumSimply) {
            this.bankCardNumSimply = bankCardNumSimply;
        }

        public String getCardHolderNum() {
            return cardHolderNum;
        }

        public void setCardHolderNum(String cardHolderNum) {
            this.cardHolderNum = cardHolderNum;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getDefaultFlag() {
            return defaultFlag;
        }

        public void setDefaultFlag(String defaultFlag) {
            this.defaultFlag = defaultFlag;
        }

        public String getAuthorityFlag() {
            return authorityFlag;
        }

        public void setAuthorityFlag(String authorityFlag) {
            this.authorityFlag = authorityFlag;
        }
    }
}
