/*
 * Carries the result of a publish-share request as one Data object whose fields are all Strings,
 * including fee amounts, a vehicle limit and flags. The sample at the top shows amounts arriving
 * as empty strings. A field may therefore be null when its key is missing or empty when it is sent
 * blank, and numeric use must handle both cases.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

public class PublishShareResponse extends BaseResposeBean {

    /**
     * data : {"effectiveEndTime":"","infoFeeAmount":"","totalInfoFeeAmount":""}
     * errorStatus : 200
     * errorInfo : OK
     */

    private Data data;
    /**
     * Returned as held; null when the response carried no data.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Only three of the eight fields appear in the sample above; the others stay null when the
     * response leaves them out.
     */
    public static class Data {
        /**
         * effectiveEndTime :
         * infoFeeAmount :
         * totalInfoFeeAmount :
         */

        /**
         * 发布免费顺路标题
         */
        private String publishShareText;
        private String effectiveEndTime;
        /**
         * Amounts are text: parse before arithmetic, and an empty string as in the sample makes
         * Double.parseDouble throw NumberFormatException.
         */
        private String infoFeeAmount;
        private String totalInfoFeeAmount;
        /**
         * A limit held as a String; converting it is left to callers.
         */
        private String vehicleMaxLimit;
        private String driverGrabFlag;
        private String remark;
        private String infoFeeChargeType;

        public String getTotalInfoFeeAmount() {
            return totalInfoFeeAmount;
        }

        public void setTotalInfoFeeAmount(String totalInfoFeeAmount) {
            this.totalInfoFeeAmount = totalInfoFeeAmount;
        }

        public String getPublishShareText() {
            return publishShareText;
        }

        public void setPublishShareText(String publishShareText) {
            this.publishShareText = publishShareText;
        }

        public String getInfoFeeAmount() {
            return infoFeeAmount;
        }

        public void setInfoFeeAmount(String infoFeeAmount) {
            this.infoFeeAmount = infoFeeAmount;
        }

        public String getEffectiveEndTime() {
            return effectiveEndTime;
        }

        public void setEffectiveEndTime(String effectiveEndTime) {
            this.effectiveEndTime = effectiveEndTime;
        }

        public String getVehicleMaxLimit() {
            return vehicleMaxLimit;
        }

        public void setVehicleMaxLimit(String vehicleMaxLimit) {
            this.vehicleMaxLimit = vehicleMaxLimit;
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

        public String getInfoFeeChargeType() {
            return infoFeeChargeType;
        }

        public void setInfoFeeChargeType(String infoFeeChargeType) {
            this.infoFeeChargeType = infoFeeChargeType;
        }
    }
}
