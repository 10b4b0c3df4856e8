/*
 * Holds the home-page header payload. The inherited base response wraps one DataBean whose fields
 * carry the driver's identity, contact, binding and review states. Values are only read and
 * written through plain getters and setters, with no logic of their own.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * response - 首页头部信息,包括司机信息,以及车辆信息
 */
public class DriverHeadInfoResponse extends BaseResposeBean {

    /**
     * Stays null until setData stores a value, so callers must check it before reading any
     * DataBean field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat value holder. Every status except the two booleans is kept as a String, so checking a
     * status means comparing strings, and a status that was never set reads back as null.
     */
    public static class DataBean {
        /**
         * vehicleLvesAuditedStatus : 三证审核状态
         * driverAuditStatus : 司机审核状态
         * vehicAuditStatus : 车辆审核状态
         * taiyuanLiveStatus : 太原抢单功能是否启用,true/false
         * nickName : 微信昵称
         */

        private String userInfo;
        private String vehicleNum;
        private String liveStatus;
        private String vehicleLvesAuditedStatus;
        private String driverAuditStatus;
        private String vehicAuditStatus;
        /**
         * Kept as text rather than a boolean, so a missing value is null and must be handled
         * separately from the text false.
         */
        private String taiyuanLiveStatus;
        private String ifBindWechat;
        private String nickName;
        private String valStatus;
        /**
         * This is a primitive, so a fresh DataBean reports false until setAuditStatus is called.
         * There is no separate state for "not yet known" as distinct from "not passed".
         */
        private boolean auditStatus; // 审核状态，审核通过是true，审核不通过是false
        /**
         * Also a primitive that is false by default. It is read through
         * isIndividualBusinessStatus, while auditStatus uses getAuditStatus.
         */
        private boolean individualBusinessStatus; //个体工商户认证状态
        private String phone;

        public String getIfBindWechat() {
            return ifBindWechat;
        }

        public void setIfBindWechat(String ifBindWechat) {
            this.ifBindWechat = ifBindWechat;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getTaiyuanLiveStatus() {
            return taiyuanLiveStatus;
        }

        public void setTaiyuanLiveStatus(String taiyuanLiveStatus) {
            this.taiyuanLiveStatus = taiyuanLiveStatus;
        }

        public String getVehicleNum() {
            return vehicleNum;
        }

        public void setVehicleNum(String vehicleNum) {
            this.vehicleNum = vehicleNum;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(String liveStatus) {
            this.liveStatus = liveStatus;
        }

        public String getVehicleLvesAuditedStatus() {
            return vehicleLvesAuditedStatus;
        }

        public void setVehicleLvesAuditedStatus(String vehicleLvesAuditedStatus) {
            this.vehicleLvesAuditedStatus = vehicleLvesAuditedStatus;
        }

        public String getValStatus() {
            return valStatus;
        }

        public void setValStatus(String valStatus) {
            this.valStatus = valStatus;
        }

        public String getDriverAuditStatus() {
            return driverAuditStatus;
        }

        public void setDriverAuditStatus(String driverAuditStatus) {
            this.driverAuditStatus = driverAuditStatus;
        }

        public String getVehicAuditStatus() {
            return vehicAuditStatus;
        }

        public void setVehicAuditStatus(String vehicAuditStatus) {
            this.vehicAuditStatus = vehicAuditStatus;
        }

        /**
         * Returns the primitive field directly, so the result is false whenever the value was
         * never set.
         */
        public boolean getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(boolean auditStatus) {
            this.auditStatus = auditStatus;
        }

        public boolean isIndividualBusinessStatus() {
            return individualBusinessStatus;
        }

        public void setIndividualBusinessStatus(boolean individualBusinessStatus) {
            this.individualBusinessStatus = individualBusinessStatus;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(String userInfo) {
            this.userInfo = userInfo;
        }
    }
}
