/*
 * Holds the profile a driver submits. It covers name, sex, birth day, national, address, an ID
 * number with issuing authority and validity dates, picture strings for an avatar and both ID
 * sides, and a referrer. All thirteen fields are plain strings with matching accessors. Nothing
 * here validates formats, so the layout of dates and ID numbers is set by whoever fills and reads
 * the bean.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class SaveDriverInfoRequest extends BaseRequestBean {

    private String address;
    private String avatarPic;
    /**
     * birthDay, limitBegDate and limitEndDate are unparsed strings. No check here keeps
     * limitBegDate before limitEndDate or confirms that any of them is a real date.
     */
    private String birthDay;
    private String driverName;
    private String idBackPic;
    /**
     * idFontPic and idBackPic are independent, so nothing requires both sides to be set together.
     */
    private String idFontPic;
    private String idNum;
    private String issueauthority;
    private String limitBegDate;
    private String limitEndDate;
    private String national;
    /**
     * Nothing here requires a referrer; a null value is kept as is.
     */
    private String referrer;
    private String sex;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAvatarPic() {
        return avatarPic;
    }

    public void setAvatarPic(String avatarPic) {
        this.avatarPic = avatarPic;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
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

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getIssueauthority() {
        return issueauthority;
    }

    public void setIssueauthority(String issueauthority) {
        this.issueauthority = issueauthority;
    }

    public String getLimitBegDate() {
        return limitBegDate;
    }

    public void setLimitBegDate(String limitBegDate) {
        this.limitBegDate = limitBegDate;
    }

    public String getLimitEndDate() {
        return limitEndDate;
    }

    public void setLimitEndDate(String limitEndDate) {
        this.limitEndDate = limitEndDate;
    }

    public String getNational() {
        return national;
    }

    public void setNational(String national) {
        this.national = national;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
