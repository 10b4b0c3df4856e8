/*
 * Holds a page of share records in Data: a content list of Content entries and a last flag read
 * through isLast. Each Content is a flat record of twenty-three String fields with getters only.
 * Nothing here assigns any field, so all values stay at Java defaults until the object is filled
 * from outside.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of pro/business/publishQrcode/queryPublishShareList, pro/business/publishShare/queryPublishSharePage.
 */
public class PromoteManageResponse extends BaseResposeBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * May be null when absent, and getContent hands back this list itself, so callers that add
         * or remove entries change the bean.
         */
        private List<Data.Content> content;
        /**
         * Primitive, so a payload without last reads as false.
         */
        private boolean last;

        public List<Data.Content> getContent() {
            return content;
        }

        public boolean isLast() {
            return last;
        }

        /**
         * Serializable so a record can be passed on with Java serialization; every field is a
         * String, so nothing else needs to be serializable, and a new field of a non-serializable
         * type would make serializing throw NotSerializableException.
         */
        public static class Content implements Serializable {

            private String publishNum;
            private String initShareId;
            private String valStatus;
            /**
             * totVehicleNum, vehicleMaxLimit, viewTimes and vehicleGrabCount are Strings, so
             * numeric comparison needs parsing; compared as text, "9" sorts after "10".
             */
            private String totVehicleNum;
            private String vehicleMaxLimit;
            private String driverGrabFlag;
            private String viewTimes;
            private String vehicleGrabCount;
            /**
             * totalInfoFeeAmount, curInfoFeeAmount and price are Strings as well; parse them
             * before any sum, and handle null or non-numeric values.
             */
            private String totalInfoFeeAmount;
            private String curInfoFeeAmount;
            private String price;
            private String createdName;
            private String infoFeeChargeType;
            private String startPlate;
            private String endPlate;
            private String remark;
            /**
             * createdTime and effectiveEndTime are Strings here, while several sibling responses
             * use long for times, so code shared between them must convert.
             */
            private String createdTime;
            private String effectiveEndTime;
            private String publishShareId;
            private String publishId;
            private String ownerName;
            private String catalogName;
            private String prodDesc;

            public String getPublishNum() {
                return publishNum;
            }

            public String getInitShareId() {
                return initShareId;
            }

            public String getValStatus() {
                return valStatus;
            }

            public String getTotVehicleNum() {
                return totVehicleNum;
            }

            public String getVehicleMaxLimit() {
                return vehicleMaxLimit;
            }

            public String getDriverGrabFlag() {
                return driverGrabFlag;
            }

            public String getViewTimes() {
                return viewTimes;
            }

            public String getVehicleGrabCount() {
                return vehicleGrabCount;
            }

            public String getTotalInfoFeeAmount() {
                return totalInfoFeeAmount;
            }

            public String getCurInfoFeeAmount() {
                return curInfoFeeAmount;
            }

            public String getPrice() {
                return price;
            }

            public String getCreatedName() {
                return createdName;
            }

            public String getInfoFeeChargeType() {
                return infoFeeChargeType;
            }

            public String getStartPlate() {
                return startPlate;
            }

            public String getEndPlate() {
                return endPlate;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public String getEffectiveEndTime() {
                return effectiveEndTime;
            }

            public String getPublishShareId() {
                return publishShareId;
            }

            public String getPublishId() {
                return publishId;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public String getCatalogName() {
                return catalogName;
            }

            public String getProdDesc() {
                return prodDesc;
            }
        }
    }
}
