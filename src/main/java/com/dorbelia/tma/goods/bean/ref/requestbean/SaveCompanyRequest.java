/*
 * Mutable request body for a company's details: contact person and phone, a name, a tax number and
 * two document pictures, all held as strings. Every field starts null and is set only through its
 * setter, with no checking of format or presence.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class SaveCompanyRequest extends BaseRequestBean {

    private String contactPerson;
    private String contactPhone;
    /**
     * Both pictures are plain strings, not image objects, so the caller supplies whatever string
     * form the picture takes before setting it.
     */
    private String roadTransPic;
    private String businessLicensePic;
    private String logisName;
    /**
     * The tax number is a String, so leading zeros and letters are kept as given.
     */
    private String taxNum;

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getRoadTransPic() {
        return roadTransPic;
    }

    public void setRoadTransPic(String roadTransPic) {
        this.roadTransPic = roadTransPic;
    }

    public String getBusinessLicensePic() {
        return businessLicensePic;
    }

    public void setBusinessLicensePic(String businessLicensePic) {
        this.businessLicensePic = businessLicensePic;
    }

    public String getLogisName() {
        return logisName;
    }

    public void setLogisName(String logisName) {
        this.logisName = logisName;
    }

    public String getTaxNum() {
        return taxNum;
    }

    public void setTaxNum(String taxNum) {
        this.taxNum = taxNum;
    }
}
