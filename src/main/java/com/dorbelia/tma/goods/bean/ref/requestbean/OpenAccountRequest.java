/*
 * Mutable request bean collecting what an account opening submits: the card holder's name and
 * number, bankNum and bankCode, an idNumEndDate, email, phone and company address, and six picture
 * fields. Every field is a String set through its own setter, no field depends on another, and any
 * field not set stays null.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class OpenAccountRequest extends BaseRequestBean {

    private String cardHolderName;
    private String cardHolderNum;
    /**
     * bankNum and bankCode are separate strings, and nothing here checks that they agree.
     */
    private String bankNum;
    private String bankCode;
    /**
     * idNumEndDate is plain text, so its date format is whatever the caller sends; no parsing or
     * expiry check happens here.
     */
    private String idNumEndDate;
    /**
     * email and phone are stored as given, with no format check.
     */
    private String email;
    private String phone;
    private String companyAddress;
    /**
     * Each of the six picture fields holds a String rather than image bytes, so the caller
     * supplies whatever text form the pictures take.
     */
    private String idBackPic;
    private String idFontPic;
    private String bankPic;
    private String handCardPic;
    private String signPic;
    private String cooperationAgreementPic;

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

    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getIdNumEndDate() {
        return idNumEndDate;
    }

    public void setIdNumEndDate(String idNumEndDate) {
        this.idNumEndDate = idNumEndDate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getIdBackPic() {
        return idBackPic;
    }

    public void setIdBackPic(String idBackPic) {
        this.idBackPic = idBackPic;
    }

    public String getIdFontPic() {
        return idFontPic;
    }

    public void setIdFontPic(String idFontPic) {
        this.idFontPic = idFontPic;
    }

    public String getBankPic() {
        return bankPic;
    }

    public void setBankPic(String bankPic) {
        this.bankPic = bankPic;
    }

    public String getHandCardPic() {
        return handCardPic;
    }

    public void setHandCardPic(String handCardPic) {
        this.handCardPic = handCardPic;
    }

    public String getSignPic() {
        return signPic;
    }

    public void setSignPic(String signPic) {
        this.signPic = signPic;
    }

    public String getCooperationAgreementPic() {
        return cooperationAgreementPic;
    }

    public void setCooperationAgreementPic(String cooperationAgreementPic) {
        this.cooperationAgreementPic = cooperationAgreementPic;
    }
}
