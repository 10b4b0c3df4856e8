/*
 * Holds the start and end place of a route, each split into province, city and country levels,
 * plus a free-text remark, as a mutable request body with a getter and setter per field. Nothing
 * is checked or defaulted, so any field left unset stays null.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class PublishQrcodeAddRequest extends BaseRequestBean {

    /**
     * The start place uses three levels; the end place below repeats the same three levels in the
     * same order.
     */
    private String startPlateProvince;
    private String startPlateCity;
    private String startPlateCountry;
    private String endPlateProvince;
    private String endPlateCity;
    private String endPlateCountry;
    /**
     * The remark is the only field not tied to a place level.
     */
    private String remark;

    public String getStartPlateProvince() {
        return startPlateProvince;
    }

    public void setStartPlateProvince(String startPlateProvince) {
        this.startPlateProvince = startPlateProvince;
    }

    public String getStartPlateCity() {
        return startPlateCity;
    }

    public void setStartPlateCity(String startPlateCity) {
        this.startPlateCity = startPlateCity;
    }

    public String getStartPlateCountry() {
        return startPlateCountry;
    }

    public void setStartPlateCountry(String startPlateCountry) {
        this.startPlateCountry = startPlateCountry;
    }

    public String getEndPlateProvince() {
        return endPlateProvince;
    }

    public void setEndPlateProvince(String endPlateProvince) {
        this.endPlateProvince = endPlateProvince;
    }

    public String getEndPlateCity() {
        return endPlateCity;
    }

    public void setEndPlateCity(String endPlateCity) {
        this.endPlateCity = endPlateCity;
    }

    public String getEndPlateCountry() {
        return endPlateCountry;
    }

    public void setEndPlateCountry(String endPlateCountry) {
        this.endPlateCountry = endPlateCountry;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
