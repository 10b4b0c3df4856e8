/*
 * Describes one entry type, DataBean, used for this reply's list and also, through
 * ResourceRobListResponse.DataBean.ContentBean, which extends it, for the entries of that reply's
 * paged list. An entry carries owner and contact data, goods, route, price, weight, insurance and
 * fee values. All of them are strings with getters only, so the caller must parse or compare any
 * number or flag.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/business/publish/carrier/carrierPublishList/scan, pro/business/publish/carrier/carrierPublishList/scan/ch.
 */
public class ScanRobListResponse extends BaseResposeBean {

    /**
     * Left null when nothing assigns it; callers should treat null apart from an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Adding, renaming or removing a field here changes the entries of ResourceRobListResponse as
     * well, since its ContentBean subclass adds nothing of its own.
     */
    public static class DataBean {
        private String ownerName;
        private String clienterMobile;

        public String getOwnerName() {
            return ownerName;
        }

        public String getClienterMobile() {
            return clienterMobile;
        }


        /**
         * This flag and goodsInsuranceFlag, feeFlag, detachable, ifHidePrice and ifTaxTransport
         * are plain strings. A check must compare the exact text in the reply rather than test a
         * boolean, and a value never set reads as null.
         */
        private String robDeliveryFlag;
        private String goodsInsuranceFlag;
        private String goodsInsurancePayerType;
        private String feeFlag;
        private String goodsInsuranceVehicleNum;
        /**
         * Insurance and fee amounts, like price, weight and totalPrice below, are text; parse them
         * (for example with BigDecimal) before any sum or comparison, since "12.50" and "12.5"
         * differ as strings.
         */
        private String goodsInsuranceVehicleAmount;
        private String goodsInsuranceAmount;
        private String feeAmount;
        private String catalogName;
        private String prodDesc;
        private String startPlate;
        private String endPlate;
        private String valuMode;
        private String detachable;
        private String ifHidePrice;
        private String price;
        private String singleCarWeight;
        private String weight;
        private String totalPrice;
        /**
         * Held apart from weight and singleCarWeight, so a shown or compared weight needs this
         * unit beside it.
         */
        private String weightUnit;
        private String remark;
        private String publishId;
        private String publishNum;
        private String infoFeeSkipWXFlag;
        private String publishShareId;
        private String ownerId;
        private String ifTaxTransport;
        private String senderMobile;

        public String getRobDeliveryFlag() {
            return robDeliveryFlag;
        }

        public String getGoodsInsuranceFlag() {
            return goodsInsuranceFlag;
        }

        public String getGoodsInsurancePayerType() {
            return goodsInsurancePayerType;
        }

        public String getFeeFlag() {
            return feeFlag;
        }

        public String getGoodsInsuranceVehicleNum() {
            return goodsInsuranceVehicleNum;
        }

        public String getGoodsInsuranceVehicleAmount() {
            return goodsInsuranceVehicleAmount;
        }

        public String getGoodsInsuranceAmount() {
            return goodsInsuranceAmount;
        }

        public String getFeeAmount() {
            return feeAmount;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public String getProdDesc() {
            return prodDesc;
        }

        public String getStartPlate() {
            return startPlate;
        }

        public String getEndPlate() {
            return endPlate;
        }

        public String getValuMode() {
            return valuMode;
        }

        public String getDetachable() {
            return detachable;
        }

        public String getIfHidePrice() {
            return ifHidePrice;
        }

        public String getPrice() {
            return price;
        }

        public String getSingleCarWeight() {
            return singleCarWeight;
        }

        public String getWeight() {
            return weight;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getWeightUnit() {
            return weightUnit;
        }

        public String getRemark() {
            return remark;
        }

        public String getPublishId() {
            return publishId;
        }

        public String getPublishNum() {
            return publishNum;
        }

        public String getInfoFeeSkipWXFlag() {
            return infoFeeSkipWXFlag;
        }

        public String getPublishShareId() {
            return publishShareId;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public String getIfTaxTransport() {
            return ifTaxTransport;
        }

        public String getSenderMobile() {
            return senderMobile;
        }
    }
}
