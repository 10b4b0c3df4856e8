/*
 * Mutable request bean gathering what this request submits: share and publish identifiers, the
 * vehicle, the driver's contact mobile, bank card and signature picture, a quote price, and the
 * take type, source, fee channel and related flags. Each field is set independently through its
 * setter, so the caller decides which ones to fill. String fields left unset stay null, while
 * publishId and preloadingWeight fall back to 0 and 0.0f.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class GrabBillRequest extends BaseRequestBean {

    private String specialVersion;
    /**
     * ifZntsFlag and specialVersion are opaque strings here; the class attaches no meaning or
     * allowed values to them.
     */
    private String ifZntsFlag;
    private String operateType;
    private String publishShareId;
    private String feeChannel;
    private String recType;
    private String driverContactMobile;
    private String vehicleId;
    /**
     * driverGrabSignPic is a String, so the picture travels as whatever text the caller puts in,
     * not as image bytes.
     */
    private String driverGrabSignPic;
    private String driverBankCardId;
    /**
     * publishId is an int, unlike publishShareId, which is a String. An unset publishId reads as
     * 0, which cannot be told apart from a real id of 0.
     */
    private int publishId;
    private String takeType;
    private String grabBillSource;
    /**
     * quotePrice is text, so formatting such as decimal places is up to the caller; nothing here
     * parses it.
     */
    private String quotePrice;
    private String assignId;
    /**
     * preloadingWeight is a float, holding about seven significant digits, so a value such as 0.1
     * is stored as the nearest float rather than exactly.
     */
    private float preloadingWeight;

    public String getSpecialVersion() {
        return specialVersion;
    }

    public void setSpecialVersion(String specialVersion) {
        this.specialVersion = specialVersion;
    }

    public String getIfZntsFlag() {
        return ifZntsFlag;
    }

    public void setIfZntsFlag(String ifZntsFlag) {
        this.ifZntsFlag = ifZntsFlag;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getPublishShareId() {
        return publishShareId;
    }

    public void setPublishShareId(String publishShareId) {
        this.publishShareId = publishShareId;
    }

    public String getFeeChannel() {
        return feeChannel;
    }

    public void setFeeChannel(String feeChannel) {
        this.feeChannel = feeChannel;
    }

    public String getRecType() {
        return recType;
    }

    public void setRecType(String recType) {
        this.recType = recType;
    }

    public String getDriverContactMobile() {
        return driverContactMobile;
    }

    public void setDriverContactMobile(String driverContactMobile) {
        this.driverContactMobile = driverContactMobile;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getDriverGrabSignPic() {
        return driverGrabSignPic;
    }

    public void setDriverGrabSignPic(String driverGrabSignPic) {
        this.driverGrabSignPic = driverGrabSignPic;
    }

    public String getDriverBankCardId() {
        return driverBankCardId;
    }

    public void setDriverBankCardId(String driverBankCardId) {
        this.driverBankCardId = driverBankCardId;
    }

    public int getPublishId() {
        return publishId;
    }

    public void setPublishId(int publishId) {
        this.publishId = publishId;
    }

    public String getTakeType() {
        return takeType;
    }

    public void setTakeType(String takeType) {
        this.takeType = takeType;
    }

    public String getGrabBillSource() {
        return grabBillSource;
    }

    public void setGrabBillSource(String grabBillSource) {
        this.grabBillSource = grabBillSource;
    }

    public String getQuotePrice() {
        return quotePrice;
    }

    public void setQuotePrice(String quotePrice) {
        this.quotePrice = quotePrice;
    }

    public String getAssignId() {
        return assignId;
    }

    public void setAssignId(String assignId) {
        this.assignId = assignId;
    }

    public float getPreloadingWeight() {
        return preloadingWeight;
    }

    public void setPreloadingWeight(float preloadingWeight) {
        this.preloadingWeight = preloadingWeight;
    }
}
