/*
 * Mutable request bean holding the details for adding a bank card: the holder's name, number and
 * phone, the card number and bank name, plus a tblId and two codes, messageCode and amountCode.
 * Every field is a String filled through its setter and left null if never set.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class LoansBandCardAddResquest extends BaseRequestBean {

    /**
     * messageCode and amountCode are separate fields with no link between them here, so a caller
     * may fill either, both or neither.
     */
    private String messageCode;
    private String amountCode;
    private String tblId;
    private String cardHolderName;
    /**
     * cardHolderNum and bankCardNum are text, so leading zeros survive, and no length or checksum
     * test is made.
     */
    private String cardHolderNum;
    private String bankCardNum;
    private String bankName;
    private String cardHolderPhone;

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public String getAmountCode() {
        return amountCode;
    }

    public void setAmountCode(String amountCode) {
        this.amountCode = amountCode;
    }

    public String getTblId() {
        return tblId;
    }

    public void setTblId(String tblId) {
        this.tblId = tblId;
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

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardHolderPhone() {
        return cardHolderPhone;
    }

    public void setCardHolderPhone(String cardHolderPhone) {
        this.cardHolderPhone = cardHolderPhone;
    }
}
