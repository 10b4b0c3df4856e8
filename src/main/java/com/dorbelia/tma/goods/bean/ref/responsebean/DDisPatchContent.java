/*
 * Holds one transport order as a flat bean of well over a hundred private fields, with a getter
 * for each and a single setter, for tabIndex. Most values are kept as strings, including weights,
 * amounts and flags. Deadlines and the creation time are longs, coordinates and the loss ratio are
 * doubles, and two flags are booleans. It implements Serializable together with its nested
 * AppointmentInfoBean, so a whole order, appointment included, can be written out and read back in
 * one piece.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import java.io.Serializable;
import java.util.List;

/**
 * One transport order on the driver side, as listed and as handed to other screens in the "mBean" extra.
 */
public class DDisPatchContent implements Serializable {

    /**
     * Like most fields here, this is a plain string with no value set enforced, and it reads null
     * when the source leaves it out.
     */
    private String publishType;
    private String deliveryType;
    /**
     * Weights here are text, so a caller must parse them and handle null or empty strings.
     * weightUnit is kept apart, and no unit conversion happens in this class.
     */
    private String weight;
    private String deliveryId;
    private String firstRejectReason;
    private String weightUnit;
    private String truckLoadingWeight;
    private String takeDeliveryWeight;
    /**
     * These are two separate picture URL lists. The getters hand back the stored list itself, so
     * changing it changes this order, and for serialization the list object must itself be
     * serializable.
     */
    private List<String> bdPicUrlList;
    private List<String> picUrlList;
    private String vehicleNum;
    private String inPlantNavigateFlag;
    private String remark;
    /**
     * tabIndex is the only field with a setter, so it is the one value a holder can change after
     * the order is built. As an int it starts at 0.
     */
    private int tabIndex;
    private String activeQueue;
    private String prodDesc;
    private String catalogName;
    private String billPlate;
    /**
     * The three plate names pair with the latitude and longitude doubles declared at the end of
     * the class.
     */
    private String startPlate;
    private String endPlate;
    private String publishNum;
    private String deliveryNum;
    /**
     * The four names billSender, biller, sender and receiver each have a mobile field further
     * down, after the stevedore pair, in the same order.
     */
    private String billSender;
    private String biller;
    private String sender;
    private String receiver;
    private String stevedoreName;
    private String stevedoreMobile;
    private String billSenderMobile;
    private String billerMobile;
    private String senderMobile;
    private String receiverMobile;
    /**
     * The fee group of flag, status, amount and deadline is mirrored by the infoFee group further
     * down. feeStatus uses the same name as the field in CeDanResponse.
     */
    private String feeFlag;
    private String feeStatus;
    private String feeAmount;
    /**
     * This deadline is a long, so an order without one reads 0 rather than null; test for 0 before
     * using it.
     */
    private long feeDeadline;
    /**
     * This shares its name with the status in AutoGrabillResponse.Data.Content, where it is also
     * text.
     */
    private String valStatus;
    private String applyCancelFlag;
    private String bfjkFlag;
    private String extPlatCode;
    private String carrierType;
    private String valuMode;
    private String price;
    private String payAmount;
    private String carrierCarryMode;
    private String disPlayFlag;
    private String infoFeeFlag;
    private String infoFeeStatus;
    private String infoFeeAmount;
    /**
     * This is also a long that defaults to 0, parallel to feeDeadline.
     */
    private long infoFeeDeadline;
    private String businessMode;
    private String settleStatus;
    private String infoFeeChargeType;
    private String orderCancelMinTime;
    private String billCancelFlag;
    /**
     * This grossWeight is distinct from the one in AppointmentInfoBean, and nothing here keeps the
     * two in step.
     */
    private String grossWeight;
    private String carWeight;
    private String takeDeliveryDate;
    private String settleErrorFlag;
    private String signStatus;
    private String payBillStatus;
    private String recognizePoundFlag;
    private String antiCrossingGoodsFlag;
    private String endPlateCountry;
    private String inPlantNavigateUrl;
    private String goodsOwnerPs;
    private String appointmentFlag;
    private String showTransferAddrFlag;
    private String fromType;
    private String clienter;
    /**
     * This is one of only two boolean flags, with pstConfigStatus. It reads false when absent,
     * while the string flags read null, so the two kinds need different checks.
     */
    private boolean truckUpdateFlag;
    private String deliveryProductFlag;
    private String shipsName;
    private String stockpileName;
    private String unloadWay;
    private String ifTaxTransport;
    /**
     * The nested bean is null when the order carries no appointment. Because the outer class is
     * Serializable, this class must be too, or writing an order with an appointment fails with
     * NotSerializableException.
     */
    private AppointmentInfoBean appointmentInfo;
    private String agreementShowFlag;
    private String expectTime;
    /**
     * This is the same flag and content pair as BankCardOneselfResponse.DataBean.
     */
    private String oneselfAndFiveFlag;
    private String oneselfAndFiveContent;
    private String goodPrice;
    private String ifHiddenGoodsPrice;
    private String lossType;
    private String lossWeight;
    /**
     * lossRatio is a primitive double, so 0.0 stands for both a zero ratio and a missing one.
     * lossWeight, by contrast, is null when missing.
     */
    private double lossRatio;
    /**
     * createdTime is a long that reads 0 when absent, while billTime, deliveryTime and finishTime
     * are strings that read null, so the two kinds need different handling.
     */
    private long createdTime;
    private String billTime;
    private String deliveryTime;
    private String finishTime;
    private String esPaymentTime;
    private String poundNum;
    private String loadingBillId;
    private String puRemark;
    private String preloadingWeight;
    private String planCarNum;
    /**
     * The prepay flag, amount and pay status are three separate strings, and nothing here checks
     * that they agree.
     */
    private String prepayFlag;
    private String prepayAmount;
    private String prepayPaystatus;
    /**
     * bankNum and cardHolderName share their names with the card beans such as
     * BankCardCallbackResponse.DataBean.
     */
    private String bankNum;
    private String cardHolderName;
    private String defaultFlag;
    /**
     * pstConfigStatus is the other boolean and reads false when the source omits it.
     */
    private boolean pstConfigStatus;
    /**
     * The goods insurance payer type, flag and amount are kept as text, so the amount must be
     * parsed before any arithmetic.
     */
    private String goodsInsurancePayerType;
    private String goodsInsuranceFlag;
    private String goodsInsuranceAmount;
    /**
     * collFlag goes with the broker name and phone here and with collBrokerId, declared a few
     * lines below after terminationReason.
     */
    private String collFlag;
    private String collBrokerName;
    private String collBrokerPhone;
    private String deliveryPicMode;
    private String terminationReason;
    private String collBrokerId;
    private String settleBillId;

    public String getPublishType() {
        return publishType;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getWeight() {
        return weight;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public String getFirstRejectReason() {
        return firstRejectReason;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public String getTruckLoadingWeight() {
        return truckLoadingWeight;
    }

    public String getTakeDeliveryWeight() {
        return takeDeliveryWeight;
    }

    public List<String> getBdPicUrlList() {
        return bdPicUrlList;
    }

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public String getVehicleNum() {
        return vehicleNum;
    }

    public String getInPlantNavigateFlag() {
        return inPlantNavigateFlag;
    }

    public String getRemark() {
        return remark;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    /**
     * Any int is accepted, including negatives, and no bounds check is made.
     */
    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public String getActiveQueue() {
        return activeQueue;
    }

    public String getProdDesc() {
        return prodDesc;
    }

    public String getCatalogName() {
        return catalogName;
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

    public String getPublishNum() {
        return publishNum;
    }

    public String getDeliveryNum() {
        return deliveryNum;
    }

    public String getBillSender() {
        return billSender;
    }

    public String getBiller() {
        return biller;
    }

    public String getSender() {
        return sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getStevedoreName() {
        return stevedoreName;
    }

    public String getStevedoreMobile() {
        return stevedoreMobile;
    }

    public String getBillSenderMobile() {
        return billSenderMobile;
    }

    public String getBillerMobile() {
        return billerMobile;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getFeeFlag() {
        return feeFlag;
    }

    public String getFeeStatus() {
        return feeStatus;
    }

    public String getFeeAmount() {
        return feeAmount;
    }

    public long getFeeDeadline() {
        return feeDeadline;
    }

    public String getValStatus() {
        return valStatus;
    }

    public String getApplyCancelFlag() {
        return applyCancelFlag;
    }

    public String getBfjkFlag() {
        return bfjkFlag;
    }

    public String getExtPlatCode() {
        return extPlatCode;
    }

    public String getCarrierType() {
        return carrierType;
    }

    public String getValuMode() {
        return valuMode;
    }

    public String getPrice() {
        return price;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getCarrierCarryMode() {
        return carrierCarryMode;
    }

    public String getDisPlayFlag() {
        return disPlayFlag;
    }

    public String getInfoFeeFlag() {
        return infoFeeFlag;
    }

    public String getInfoFeeStatus() {
        return infoFeeStatus;
    }

    public String getInfoFeeAmount() {
        return infoFeeAmount;
    }

    public long getInfoFeeDeadline() {
        return infoFeeDeadline;
    }

    public String getBusinessMode() {
        return businessMode;
    }

    public String getSettleStatus() {
        return settleStatus;
    }

    public String getInfoFeeChargeType() {
        return infoFeeChargeType;
    }

    public String getOrderCancelMinTime() {
        return orderCancelMinTime;
    }

    public String getBillCancelFlag() {
        return billCancelFlag;
    }

    public String getGrossWeight() {
        return grossWeight;
    }

    public String getCarWeight() {
        return carWeight;
    }

    public String getTakeDeliveryDate() {
        return takeDeliveryDate;
    }

    public String getSettleErrorFlag() {
        return settleErrorFlag;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public String getPayBillStatus() {
        return payBillStatus;
    }

    public String getRecognizePoundFlag() {
        return recognizePoundFlag;
    }

    public String getAntiCrossingGoodsFlag() {
        return antiCrossingGoodsFlag;
    }

    public String getEndPlateCountry() {
        return endPlateCountry;
    }

    public String getInPlantNavigateUrl() {
        return inPlantNavigateUrl;
    }

    public String getGoodsOwnerPs() {
        return goodsOwnerPs;
    }

    public String getAppointmentFlag() {
        return appointmentFlag;
    }

    public String getShowTransferAddrFlag() {
        return showTransferAddrFlag;
    }

    public String getFromType() {
        return fromType;
    }

    public String getClienter() {
        return clienter;
    }

    public boolean getTruckUpdateFlag() {
        return truckUpdateFlag;
    }

    public String getDeliveryProductFlag() {
        return deliveryProductFlag;
    }

    public String getShipsName() {
        return shipsName;
    }

    public String getStockpileName() {
        return stockpileName;
    }

    public String getUnloadWay() {
        return unloadWay;
    }

    public String getIfTaxTransport() {
        return ifTaxTransport;
    }

    /**
     * This returns the nested bean itself or null, so check it before reading its fields.
     */
    public AppointmentInfoBean getAppointmentInfo() {
        return appointmentInfo;
    }

    public String getAgreementShowFlag() {
        return agreementShowFlag;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public String getOneselfAndFiveFlag() {
        return oneselfAndFiveFlag;
    }

    public String getOneselfAndFiveContent() {
        return oneselfAndFiveContent;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public String getIfHiddenGoodsPrice() {
        return ifHiddenGoodsPrice;
    }

    public String getLossType() {
        return lossType;
    }

    public String getLossWeight() {
        return lossWeight;
    }

    public double getLossRatio() {
        return lossRatio;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getBillTime() {
        return billTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getEsPaymentTime() {
        return esPaymentTime;
    }

    public String getPoundNum() {
        return poundNum;
    }

    public String getLoadingBillId() {
        return loadingBillId;
    }

    public String getPuRemark() {
        return puRemark;
    }

    public String getPreloadingWeight() {
        return preloadingWeight;
    }

    public String getPlanCarNum() {
        return planCarNum;
    }

    public String getPrepayFlag() {
        return prepayFlag;
    }

    public String getPrepayAmount() {
        return prepayAmount;
    }

    public String getPrepayPaystatus() {
        return prepayPaystatus;
    }

    public String getBankNum() {
        return bankNum;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public boolean isPstConfigStatus() {
        return pstConfigStatus;
    }

    public String getGoodsInsurancePayerType() {
        return goodsInsurancePayerType;
    }

    public String getGoodsInsuranceFlag() {
        return goodsInsuranceFlag;
    }

    public String getGoodsInsuranceAmount() {
        return goodsInsuranceAmount;
    }

    public String getCollFlag() {
        return collFlag;
    }

    public String getCollBrokerName() {
        return collBrokerName;
    }

    public String getCollBrokerPhone() {
        return collBrokerPhone;
    }

    public String getDeliveryPicMode() {
        return deliveryPicMode;
    }

    public String getTerminationReason() {
        return terminationReason;
    }

    public String getCollBrokerId() {
        return collBrokerId;
    }

    public String getSettleBillId() {
        return settleBillId;
    }

    /**
     * All eight fields are strings, so netWeight and grossWeight here need parsing just like the
     * outer weights.
     */
    public static class AppointmentInfoBean implements Serializable {

        private String auditReason;
        private String auditStatus;
        private String cardNum;
        private String grossWeight;
        private String netWeight;
        private String poundPicPath;
        private String vehicleChangeType;
        private String vehicleType;

        public String getAuditReason() {
            return auditReason;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getGrossWeight() {
            return grossWeight;
        }

        public String getNetWeight() {
            return netWeight;
        }

        public String getPoundPicPath() {
            return poundPicPath;
        }

        public String getVehicleChangeType() {
            return vehicleChangeType;
        }

        public String getVehicleType() {
            return vehicleType;
        }
    }

    /**
     * The coordinates are declared after the nested class but belong to the outer order. Each
     * reads 0.0 when absent, which is also a valid coordinate, so a missing value cannot be told
     * apart from a real zero.
     */
    private double billPlateLat;

    public double getBillPlateLat() {
        return billPlateLat;
    }

    private double billPlateLng;

    public double getBillPlateLng() {
        return billPlateLng;
    }

    private double startPlateLat;

    public double getStartPlateLat() {
        return startPlateLat;
    }

    private double startPlateLng;

    public double getStartPlateLng() {
        return startPlateLng;
    }

    private double endPlateLat;

    public double getEndPlateLat() {
        return endPlateLat;
    }

    private double endPlateLng;

    public double getEndPlateLng() {
        return endPlateLng;
    }

    /**
     * estimateKm is a string, unlike the double coordinates, so a caller must parse it and handle
     * null.
     */
    private String estimateKm;

    public String getEstimateKm() {
        return estimateKm;
    }
}
