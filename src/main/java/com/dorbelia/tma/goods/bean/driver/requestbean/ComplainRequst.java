/*
 * Holds one complaint tied to a delivery and a mobile number. It carries a numeric type, a name,
 * text content, an audio URL, a picture and the complaint record id. Apart from the int type,
 * every field is a string with plain accessors and no checks.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class ComplainRequst extends BaseRequestBean {

    private String deliveryId;
    private String mobile;
    /**
     * This is an int, so a request whose type was never set reads as 0. That cannot be told apart
     * from a type deliberately set to 0.
     */
    private int complainType;
    private String complainName;
    private String complainContent;
    /**
     * The audio and picture are stored as strings only. No upload, download or format check
     * happens in this class.
     */
    private String complainAudioUrl;
    private String complainPic;


    //投诉记录id
    private String complaintId;

    public String getComplainAudioUrl() {
        return complainAudioUrl;
    }

    public void setComplainAudioUrl(String complainAudioUrl) {
        this.complainAudioUrl = complainAudioUrl;
    }

    public String getComplainContent() {
        return complainContent;
    }

    public void setComplainContent(String complainContent) {
        this.complainContent = complainContent;
    }

    public String getComplainName() {
        return complainName;
    }

    public void setComplainName(String complainName) {
        this.complainName = complainName;
    }

    public String getComplainPic() {
        return complainPic;
    }

    public void setComplainPic(String complainPic) {
        this.complainPic = complainPic;
    }

    public int getComplainType() {
        return complainType;
    }

    public void setComplainType(int complainType) {
        this.complainType = complainType;
    }

    public String getComplaintId() {
        return complaintId;
    }

    public void setComplaintId(String complaintId) {
        this.complaintId = complaintId;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
