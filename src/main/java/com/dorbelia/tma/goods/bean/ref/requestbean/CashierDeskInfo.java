/*
 * Gathers an order summary for the cashier desk: an order number and its type, the amount to pay,
 * goods names, route plates, price and weight figures, flags, a signature picture, and record,
 * vehicle and assignment ids. Every field is a String bean property with a plain getter and setter
 * and no checks. Because it implements Serializable and holds only strings, the whole object can
 * be written out and restored as one value.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import java.io.Serializable;

/**
 * The order summary handed to CashierDeskActivity as an Intent extra.
 */
public class CashierDeskInfo implements Serializable {

    /**
     * danHaoType and danhao differ in capitalization, and their accessors follow each spelling, so
     * getDanHaoType and getDanhao are two distinct methods.
     */
    private String danHaoType;
    /**
     * Money, price and weight fields are strings, so any arithmetic on them needs parsing and
     * fails on null or non-numeric text.
     */
    private String payMoney;
    private String catalogName;
    private String prodDesc;
    private String startPlate;
    private String endPlate;
    private String valuMode;
    private String price;
    private String singleCarWeight;
    private String weight;
    /**
     * totalPrice is stored separately from price and weight, and nothing here derives one from the
     * others, so the caller must keep them consistent.
     */
    private String totalPrice;
    /**
     * The weight unit is a field of its own, so the weight strings themselves need carry no unit.
     */
    private String weightUnit;
    private String remark;
    private String danhao;
    private String businessMode;
    private String bfWeight;
    private String takeType;
    private String grabBillSource;
    /**
     * Flag fields such as ifHidePrice and detachable are strings, so callers compare their text,
     * and an unset flag is null.
     */
    private String ifHidePrice;
    private String detachable;
    private String carNumber;
    /**
     * tblId, vehicleId and assignId are independent ids, and setting one leaves the others
     * untouched.
     */
    private String tblId;
    private String vehicleId;
    /**
     * Kept as a string, and nothing here checks what it holds.
     */
    private String driverGrabSignPic;
    private String assignId;

    public String getDanHaoType() {
        return danHaoType;
    }

    /**
     * Like every setter in this class, it stores the value as given, so empty or null strings pass
     * through unchanged.
     */
    public void setDanHaoType(String danHaoType) {
        this.danHaoType = danHaoType;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getProdDesc() {
        return prodDesc;
    }

    public void setProdDesc(String prodDesc) {
        this.prodDesc = prodDesc;
    }

    public String getStartPlate() {
        return startPlate;
    }

    public void setStartPlate(String startPlate) {
        this.startPlate = startPlate;
    }

    public String getEndPlate() {
        return endPlate;
    }

    public void setEndPlate(String endPlate) {
        this.endPlate = endPlate;
    }

    public String getValuMode() {
        return valuMode;
    }

    public void setValuMode(String valuMode) {
        this.valuMode = valuMode;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSingleCarWeight() {
        return singleCarWeight;
    }

    public void setSingleCarWeight(String singleCarWeight) {
        this.singleCarWeight = singleCarWeight;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDanhao() {
        return danhao;
    }

    public void setDanhao(String danhao) {
        this.danhao = danhao;
    }

    public String getBusinessMode() {
        return businessMode;
    }

    public void setBusinessMode(String businessMode) {
        this.businessMode = businessMode;
    }

    public String getBfWeight() {
        return bfWeight;
    }

    public void setBfWeight(String bfWeight) {
        this.bfWeight = bfWeight;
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

    public String getIfHidePrice() {
        return ifHidePrice;
    }

    public void setIfHidePrice(String ifHidePrice) {
        this.ifHidePrice = ifHidePrice;
    }

    public String getDetachable() {
        return detachable;
    }

    public void setDetachable(String detachable) {
        this.detachable = detachable;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getTblId() {
        return tblId;
    }

    public void setTblId(String tblId) {
        this.tblId = tblId;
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

    public String getAssignId() {
        return assignId;
    }

    public void setAssignId(String assignId) {
        this.assignId = assignId;
    }
}
