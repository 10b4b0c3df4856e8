/*
 * A write-only bean: each card field has a setter but no getter, so callers build the request step
 * by step.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

/**
 * A bank card to add (no tblId) or to complete (tblId of the card), with the SMS code.
 */
public class BnakCardsRequest extends BaseRequestBean {

    private String tblId;
    private String cardHolderName;
    private String cardHolderNum;
    /**
     * The card number stays a string, so any leading zeros survive.
     */
    private String bankNum;
    private String bankName;
    private String reservedPhone;
    /**
     * Nothing here checks that reservedPhone and verifyCode are both set, and any setter a caller
     * skips leaves its field null.
     */
    private String verifyCode;

    public void setTblId(String tblId) {
        this.tblId = tblId;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public void setCardHolderNum(String cardHolderNum) {
        this.cardHolderNum = cardHolderNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setReservedPhone(String reservedPhone) {
        this.reservedPhone = reservedPhone;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
