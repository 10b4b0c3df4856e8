/*
 * Carries a second dispatch of waybills: the flags for the delivery mode and the transit vessel,
 * the chosen driver and vehicle, the broker toll settings, and a list of per-waybill quantity and
 * weight entries. Each entry in dispatchWeightList names a waybill by transId and transferId and
 * gives the quantity and weight dispatched for it. There is no constructor, so every field,
 * including the list, is null until set.
 */
package com.dorbelia.tma.goods.bean.agent.requestbean;

import com.belrovio.basebean.BaseRequestBean;

import java.util.List;

//运单二次调度请求类
public class TransprotDiaoduRequest extends BaseRequestBean {
    /**
     * A String flag, so "1" marks a no-vehicle carrier delivery and "0" marks a normal one.
     */
    private String robDeliveryFlag;//1 是无车承运，0 非无车承运
    private String transitFlag; //趸船标识 0=非趸船 1=趸船

    /**
     * No code here limits dispatchType or prePublishFlag to particular values. They are stored
     * exactly as the caller passes them.
     */
    private String dispatchType;

    private String prePublishFlag;


    /**
     * One entry per waybill being dispatched. The list stays null unless setDispatchWeightList is
     * called.
     */
    private List<DispatchWeightListBean> dispatchWeightList;

    private String carrierRemark;//备注信息

    private String brokerTollPriceDiff;//接货人运费差价

    /**
     * The toll amount and the toll ratio below are each required only under their own tolls_flag
     * value, per their comments. This class does not enforce that, and it has no tolls_flag field
     * of its own.
     */
    private String brokerTollAmount;//接货人傭金回扣  tolls_flag =1 是必填

    /**
     * The ratio is a String, so a limit such as 100 is not checked. "150" would be stored
     * unchanged.
     */
    private String brokerTollRatio;//接货人傭金比例,不超过 100 的整数 tolls_flag =2 是必填

    private String brokerTollType;//  1,2 1=主材金额（物资×价格）；自定义

    private String  driverId;
    private String  vehicleId;


    public String getRobDeliveryFlag() {
        return robDeliveryFlag;
    }

    public void setRobDeliveryFlag(String robDeliveryFlag) {
        this.robDeliveryFlag = robDeliveryFlag;
    }

    public String getTransitFlag() {
        return transitFlag;
    }

    public void setDispatchType(String dispatchType) {
        this.dispatchType = dispatchType;
    }

    public String getDispatchType() {
        return dispatchType;
    }

    public void setTransitFlag(String transitFlag) {
        this.transitFlag = transitFlag;
    }

    public String getPrePublishFlag() {
        return prePublishFlag;
    }

    public void setPrePublishFlag(String prePublishFlag) {
        this.prePublishFlag = prePublishFlag;
    }

    public String getCarrierRemark() {
        return carrierRemark;
    }

    public void setCarrierRemark(String carrierRemark) {
        this.carrierRemark = carrierRemark;
    }

    public String getBrokerTollPriceDiff() {
        return brokerTollPriceDiff;
    }

    public void setBrokerTollPriceDiff(String brokerTollPriceDiff) {
        this.brokerTollPriceDiff = brokerTollPriceDiff;
    }

    public String getBrokerTollAmount() {
        return brokerTollAmount;
    }

    public void setBrokerTollAmount(String brokerTollAmount) {
        this.brokerTollAmount = brokerTollAmount;
    }

    public String getBrokerTollRatio() {
        return brokerTollRatio;
    }

    public void setBrokerTollRatio(String brokerTollRatio) {
        this.brokerTollRatio = brokerTollRatio;
    }

    public String getBrokerTollType() {
        return brokerTollType;
    }

    public void setBrokerTollType(String brokerTollType) {
        this.brokerTollType = brokerTollType;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * Returns the stored list itself, so changes made to it through this reference also change the
     * request.
     */
    public List<DispatchWeightListBean> getDispatchWeightList() {
        return dispatchWeightList;
    }

    /**
     * Keeps the caller's list by reference. Editing that list after this call still changes what
     * the request carries.
     */
    public void setDispatchWeightList(List<DispatchWeightListBean> dispatchWeightList) {
        this.dispatchWeightList = dispatchWeightList;
    }



    /**
     * A static nested class, so entries can be created with new
     * TransprotDiaoduRequest.DispatchWeightListBean() without an outer request. Its four fields
     * start null.
     */
    public static class DispatchWeightListBean {

        /**
         * The quantity and weight are Strings, so values such as "2" and "30.5" are passed through
         * without a numeric check.
         */
        private String dispatchQty;
        private String dispatchWeight;
        /**
         * transId and transferId together identify which waybill and transfer record this quantity
         * and weight apply to.
         */
        private String transId;
        private String  transferId;

        public String getDispatchQty() {
            return dispatchQty;
        }

        public void setDispatchQty(String dispatchQty) {
            this.dispatchQty = dispatchQty;
        }

        public String getDispatchWeight() {
            return dispatchWeight;
        }

        public void setDispatchWeight(String dispatchWeight) {
            this.dispatchWeight = dispatchWeight;
        }

        public String getTransId() {
            return transId;
        }

        public void setTransId(String transId) {
            this.transId = transId;
        }

        public String getTransferId() {
            return transferId;
        }

        public void setTransferId(String transferId) {
            this.transferId = transferId;
        }
    }
}
