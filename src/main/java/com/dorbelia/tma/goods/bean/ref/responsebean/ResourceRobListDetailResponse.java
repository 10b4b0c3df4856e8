/*
 * Holds the detail of one publish record in DataBean, across fifty-five fields: parties, goods,
 * weights, prices, flags, dates, places with coordinates, insurance values and a fee list. No
 * field is assigned in the class, so every value is the Java default until filled from outside:
 * null for Strings and the list, 0 for longs and 0.0 for doubles. Three fields are declared after
 * the getters near the end; Java ignores declaration order, so their position has no effect.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/business/publish/carrier/getPublishInfoForApp.
 */
public class ResourceRobListDetailResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String clienter;
        private String publishNum;
        private String publishType;
        private String startAddrName;
        private String publishId;
        /**
         * dependNum, weight and singleCarWeight are Strings, so numeric checks need parsing;
         * compared as text, "9" orders after "10".
         */
        private String dependNum;
        /**
         * goodPrice, price, totalPrice, prepayAmount, feeAmount and the insurance amounts are all
         * Strings; parse them before arithmetic and handle null or non-numeric values.
         */
        private String goodPrice;
        /**
         * ifHiddenGoodsPrice and ifHidePrice are two separate String flags; compare each with
         * equals, and treat null as the payload omitting it.
         */
        private String ifHiddenGoodsPrice;
        /**
         * weightUnit travels separately from weight, so weight alone carries no unit.
         */
        private String weightUnit;
        private String catalogName;
        private String prodDesc;
        private String valuMode;
        private String detachable;
        private String singleCarWeight;
        private String weight;
        private String price;
        private String ifHidePrice;
        private String totalPrice;
        private String appointTeamType;
        private String prepayFlag;
        private String carrierCarryMode;
        private String feeFlag;
        private String robDeliveryFlag;
        /**
         * The three times are primitive longs: an absent value reads as 0 rather than null, so a
         * check for no date must test for 0.
         */
        private long takeDeliveryDate;
        private long createdTime;
        private long pickupDate;
        /**
         * grabRatio is a String, not a number; parse it before computing with it.
         */
        private String grabRatio;
        private String remark;
        private String billPlate;
        private String startPlate;
        private String endPlate;
        /**
         * estimateKm is a String; parse it before any distance arithmetic.
         */
        private String estimateKm;
        private String prepayAmount;
        /**
         * shareDisabled and ifCanShare are two independent String fields; nothing here relates
         * them, so a caller needs to read both.
         */
        private String shareDisabled;
        private String ifCanShare;
        private String docuType;
        private String spellListPas;
        private String ownerName;
        /**
         * Coordinates are primitive doubles, so a missing one reads as 0.0, which is also a valid
         * latitude or longitude; check both values of a pair before placing a point.
         */
        private double billPlateLat;
        private double billPlateLng;
        private double startPlateLat;
        private double startPlateLng;
        private double endPlateLat;
        private double endPlateLng;
        /**
         * Flag fields such as infoFeeSkipWXFlag, goodsInsuranceFlag, prepayFlag and feeFlag are
         * Strings, so compare them with equals and guard against null.
         */
        private String infoFeeSkipWXFlag;
        private String goodsInsuranceFlag;
        private String goodsInsurancePayerType;
        private String goodsInsuranceVehicleNum;
        private String goodsInsuranceVehicleAmount;
        private String goodsInsuranceAmount;
        private String feeAmount;
        private String clienterMobile;

        public String getClienter() {
            return clienter;
        }

        public String getPublishNum() {
            return publishNum;
        }

        public String getPublishType() {
            return publishType;
        }

        public String getStartAddrName() {
            return startAddrName;
        }

        public String getPublishId() {
            return publishId;
        }

        public String getDependNum() {
            return dependNum;
        }

        public String getGoodPrice() {
            return goodPrice;
        }

        public String getIfHiddenGoodsPrice() {
            return ifHiddenGoodsPrice;
        }

        public String getWeightUnit() {
            return weightUnit;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public String getProdDesc() {
            return prodDesc;
        }

        public String getValuMode() {
            return valuMode;
        }

        public String getDetachable() {
            return detachable;
        }

        public String getSingleCarWeight() {
            return singleCarWeight;
        }

        public String getWeight() {
            return weight;
        }

        public String getPrice() {
            return price;
        }

        public String getIfHidePrice() {
            return ifHidePrice;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getAppointTeamType() {
            return appointTeamType;
        }

        public String getPrepayFlag() {
            return prepayFlag;
        }

        public String getCarrierCarryMode() {
            return carrierCarryMode;
        }

        public String getFeeFlag() {
            return feeFlag;
        }

        public String getRobDeliveryFlag() {
            return robDeliveryFlag;
        }

        public long getTakeDeliveryDate() {
            return takeDeliveryDate;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public long getPickupDate() {
            return pickupDate;
        }

        public String getGrabRatio() {
            return grabRatio;
        }

        public String getRemark() {
            return remark;
        }

        public String getBillPlate() {
            return billPlate;
        }

        public String getStartPlate() {
            return startPlate;
        }

        public String getEndPlate() {
            return endPlate;
        }

        public String getEstimateKm() {
            return estimateKm;
        }

        public String getPrepayAmount() {
            return prepayAmount;
        }

        public String getShareDisabled() {
            return shareDisabled;
        }

        public String getIfCanShare() {
            return ifCanShare;
        }

        public String getDocuType() {
            return docuType;
        }

        public String getSpellListPas() {
            return spellListPas;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public double getBillPlateLat() {
            return billPlateLat;
        }

        public double getBillPlateLng() {
            return billPlateLng;
        }

        public double getStartPlateLat() {
            return startPlateLat;
        }

        public double getStartPlateLng() {
            return startPlateLng;
        }

        public double getEndPlateLat() {
            return endPlateLat;
        }

        public double getEndPlateLng() {
            return endPlateLng;
        }

        public String getInfoFeeSkipWXFlag() {
            return infoFeeSkipWXFlag;
        }

        public String getGoodsInsuranceFlag() {
            return goodsInsuranceFlag;
        }

        public String getGoodsInsurancePayerType() {
            return goodsInsurancePayerType;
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

        public String getClienterMobile() {
            return clienterMobile;
        }

        /**
         * Reuses the entry type nested in GrabConfirmInfoResponse, so a change to that class
         * changes the shape of this field's entries. Null when absent, and returned as-is without
         * copying.
         */
        private List<GrabConfirmInfoResponse.DataBean.FeeVoListBean> feeVoList;

        public List<GrabConfirmInfoResponse.DataBean.FeeVoListBean> getFeeVoList() {
            return feeVoList;
        }

        /**
         * ownerId and ifTaxTransport sit after the getters but are ordinary fields like the rest,
         * read through the getters that follow them.
         */
        private String ownerId;

        public String getOwnerId() {
            return ownerId;
        }

        private String ifTaxTransport;

        public String getIfTaxTransport() {
            return ifTaxTransport;
        }
    }
}
