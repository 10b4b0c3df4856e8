/*
 * Carries one status change for a delivery identified by deliveryId and loadingBillId. Optional
 * extras include a plan car number, an out-pound number and receiver, a picture type and URL,
 * three weights, an unload way and a mid address id. Every field is a string with a plain getter
 * and setter, and unset fields stay null. The class itself decides nothing about which fields a
 * given status needs.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class UpdateStatusRequest extends BaseRequestBean {

    /**
     * The two ids are independent strings. Nothing checks that both are present or that they refer
     * to the same record.
     */
    private String deliveryId;
    private String loadingBillId;

    private String planCarNum;
    private String outPoundNum;
    private String outPoundReceiver;

    /**
     * picType and picUrl are set separately, and no check ties a URL to a type.
     */
    private String picType;
    private String picUrl;
    /**
     * The status is free text, and no set of allowed values is enforced here.
     */
    private String status;
    /**
     * grossWeight, weight and carWeight are separate strings. Nothing derives one from the others,
     * so each must be set by the caller, and any arithmetic needs parsing first.
     */
    private String grossWeight;
    private String weight;
    private String carWeight;
    private String unloadWay;
    private String midAddrId;


    public String getOutPoundReceiver() {
        return outPoundReceiver;
    }

    public void setOutPoundReceiver(String outPoundReceiver) {
        this.outPoundReceiver = outPoundReceiver;
    }

    public String getOutPoundNum() {
        return outPoundNum;
    }

    public void setOutPoundNum(String outPoundNum) {
        this.outPoundNum = outPoundNum;
    }

    public String getPlanCarNum() {
        return planCarNum;
    }

    public void setPlanCarNum(String planCarNum) {
        this.planCarNum = planCarNum;
    }

    public String getLoadingBillId() {
        return loadingBillId;
    }

    public void setLoadingBillId(String loadingBillId) {
        this.loadingBillId = loadingBillId;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getPicType() {
        return picType;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGrossWeight() {
        return grossWeight;
    }

    public void setGrossWeight(String grossWeight) {
        this.grossWeight = grossWeight;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getCarWeight() {
        return carWeight;
    }

    public void setCarWeight(String carWeight) {
        this.carWeight = carWeight;
    }

    public String getUnloadWay() {
        return unloadWay;
    }

    public void setUnloadWay(String unloadWay) {
        this.unloadWay = unloadWay;
    }

    public String getMidAddrId() {
        return midAddrId;
    }

    public void setMidAddrId(String midAddrId) {
        this.midAddrId = midAddrId;
    }
}
