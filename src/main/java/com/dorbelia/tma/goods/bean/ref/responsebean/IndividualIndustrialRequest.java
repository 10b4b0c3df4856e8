/*
 * Collects the registration fields to send as fourteen string fields with setters only. Nothing
 * here validates or formats them, so each value goes out exactly as set, and unset ones stay null.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseRequestBean;

/**
 * Request body of saveCompanyInfo: the individual business registration typed or read from the ID card.
 */
public class IndividualIndustrialRequest extends BaseRequestBean {

    /**
     * The ID card picture fields use the same idFontPic and idBackPic names and String type as the
     * registration response, so values read there can be set here unchanged.
     */
    private String idFontPic;
    private String avatarPic;
    private String birthDay;
    private String idBackPic;
    /**
     * Validity appears both as a start/end pair and as a single validity string; the class keeps
     * them independent, so setting one does not fill the others.
     */
    private String validityEndTime;
    private String validityStartTime;
    private String signaturePic;
    private String idNum;
    private String userName;
    private String cardAddress;
    private String national;
    /**
     * Sex, birthday and nationality are strings; the setters do no date or code parsing.
     */
    private String sex;
    private String issueAuthority;
    private String validity;

    public void setIdFontPic(String idFontPic) {
        this.idFontPic = idFontPic;
    }

    public void setAvatarPic(String avatarPic) {
        this.avatarPic = avatarPic;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setIdBackPic(String idBackPic) {
        this.idBackPic = idBackPic;
    }

    public void setValidityEndTime(String validityEndTime) {
        this.validityEndTime = validityEndTime;
    }

    public void setValidityStartTime(String validityStartTime) {
        this.validityStartTime = validityStartTime;
    }

    public void setSignaturePic(String signaturePic) {
        this.signaturePic = signaturePic;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCardAddress(String cardAddress) {
        this.cardAddress = cardAddress;
    }

    public void setNational(String national) {
        this.national = national;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setIssueAuthority(String issueAuthority) {
        this.issueAuthority = issueAuthority;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
