/*
 * Bean holding an info type together with a card's bank name, bank number, holder name and holder
 * number. Each is set through its own setter.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class BankEntrustinforResquest extends BaseRequestBean {

    /**
     * A primitive int, so it reads as 0 until set, and an unset value cannot be told apart from an
     * explicit 0.
     */
    private int infoType;
    private String bankName;
    /**
     * Card and holder numbers are strings, which keeps any leading zeros that a numeric type would
     * drop.
     */
    private String bankNum;
    private String cardHolderName;
    private String cardHolderNum;

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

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

    public String getCardHolderNum() {
        return cardHolderNum;
    }

    public void setCardHolderNum(String cardHolderNum) {
        this.cardHolderNum = cardHolderNum;
    }
}
