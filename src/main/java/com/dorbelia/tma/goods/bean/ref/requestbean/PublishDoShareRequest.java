/*
 * Carries the parameters of one share request for a given publish ID, all as strings that callers
 * fill in through paired setters and read back through getters. No constructor is declared, so
 * each field stays null until its setter runs. No setter parses, trims or checks its value. The
 * fee amount, vehicle limit, flags and end time therefore reach the request exactly as the caller
 * formatted them, and any check on their format or range has to happen before the setters are
 * called.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

/**
 * 类描述：二次分享确定（分享到抢单大厅、帮TA找司机） 请求bean
 */
public class PublishDoShareRequest extends BaseRequestBean {
    /***发单ID（必传）*/
    private String publishId;
    /***信息费金额（未加密）*/
    private String infoFeeAmount;
    /***车辆上限*/
    private String vehicleMaxLimit;
    /***有效时间截止时间（yyyy-mm-dd hh:mi:ss）*/
    private String effectiveEndTime;
    /***是否允许司机抢单*/
    private String driverGrabFlag;
    /***是否允许继续转发*/
    private String reShareFlag;
    /***备注*/
    private String remark;
    /**
     * Has no field comment and no constructor argument; like the other fields, it can only be set
     * through setPublishShareId and stays null otherwise.
     */
    private String publishShareId;
    /**
     * Stored as free text; nothing in this class limits it to particular charge codes.
     */
    private String infoFeeChargeType;




    public String getInfoFeeChargeType() {
        return infoFeeChargeType;
    }

    public void setInfoFeeChargeType(String infoFeeChargeType) {
        this.infoFeeChargeType = infoFeeChargeType;
    }

    public String getPublishShareId() {
        return publishShareId;
    }

    public void setPublishShareId(String publishShareId) {
        this.publishShareId = publishShareId;
    }

    public String getReShareFlag() {
        return reShareFlag;
    }

    public void setReShareFlag(String reShareFlag) {
        this.reShareFlag = reShareFlag;
    }


    public String getPublishId() {
        return publishId;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }

    public String getInfoFeeAmount() {
        return infoFeeAmount;
    }

    public void setInfoFeeAmount(String infoFeeAmount) {
        this.infoFeeAmount = infoFeeAmount;
    }

    public String getVehicleMaxLimit() {
        return vehicleMaxLimit;
    }

    public void setVehicleMaxLimit(String vehicleMaxLimit) {
        this.vehicleMaxLimit = vehicleMaxLimit;
    }

    public String getEffectiveEndTime() {
        return effectiveEndTime;
    }

    public void setEffectiveEndTime(String effectiveEndTime) {
        this.effectiveEndTime = effectiveEndTime;
    }

    public String getDriverGrabFlag() {
        return driverGrabFlag;
    }

    public void setDriverGrabFlag(String driverGrabFlag) {
        this.driverGrabFlag = driverGrabFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


}
