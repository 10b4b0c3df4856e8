/*
 * Carries the query for the goods held in transit vessel storage, along with the details of a
 * stored entry. Every field is a String, including the page, the page size, the time and the
 * material quantity. A number or time therefore has to be formatted as text by the caller. There
 * is no constructor, so each field is null until its setter is called.
 */
package com.dorbelia.tma.goods.bean.agent.requestbean;

import com.belrovio.basebean.BaseRequestBean;

//趸船在库列表请求
public class TransitStoreRequest extends BaseRequestBean {



    private String page;//当前页数

    private String sizePerPage;//每页条数

    private String catalogId;//物资类型

    private String deliveryId;//码头

    /**
     * The time is stored as free text. Its format is whatever the caller passes, because nothing
     * here parses it.
     */
    private String inOutStoreTime;//趸船停泊时间

    /**
     * The quantity is a String, so a value such as "12.5" is passed through unchanged, with no
     * check that it is numeric.
     */
    private String materialQty;//物资数量

    private String midAddrId;//趸船

    private String poundNum;//磅单录入

    private String spellListNum;//拼货单编号

    private String vehicleId;//车辆id


    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getSizePerPage() {
        return sizePerPage;
    }

    public void setSizePerPage(String sizePerPage) {
        this.sizePerPage = sizePerPage;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getInOutStoreTime() {
        return inOutStoreTime;
    }

    public void setInOutStoreTime(String inOutStoreTime) {
        this.inOutStoreTime = inOutStoreTime;
    }

    public String getMaterialQty() {
        return materialQty;
    }

    public void setMaterialQty(String materialQty) {
        this.materialQty = materialQty;
    }

    public String getMidAddrId() {
        return midAddrId;
    }

    public void setMidAddrId(String midAddrId) {
        this.midAddrId = midAddrId;
    }

    public String getPoundNum() {
        return poundNum;
    }

    public void setPoundNum(String poundNum) {
        this.poundNum = poundNum;
    }

    public String getSpellListNum() {
        return spellListNum;
    }

    public void setSpellListNum(String spellListNum) {
        this.spellListNum = spellListNum;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
