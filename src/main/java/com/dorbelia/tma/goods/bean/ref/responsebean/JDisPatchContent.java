/*
 * Holds every field of a transport order in one flat bean: numbering, goods and route, weights,
 * parties and their phones, prices and settlement, prepayment, insurance, picture lists and
 * coordinates. It serves both as an element of the list response's content and as the detail
 * response's data, so a field change reaches both. Fields are read only through getters. It
 * implements Serializable, which constrains its fields as noted below.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import java.io.Serializable;
import java.util.List;

/**
 * One transport order on the broker side, as listed and as shown on the order detail screen.
 */
public class JDisPatchContent implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class structure; adding or
     * removing a field changes it and stops older serialized copies from reading back.
     */
    private String fromType;
    private String deliveryProductFlag;
    private String deliveryNum;
    private String publishNum;
    private String dependNum;
    private String shipsName;
    private String stockpileName;
    private String addrName;
    /**
     * publishId is an int while the other ids, such as deliveryId and transId, are strings, so
     * comparing them needs a conversion; unset it reads 0.
     */
    private int publishId;
    /**
     * Weights are strings (truck loading, gross, car and take-delivery), so this class never sums
     * or compares them as numbers; parse them before any arithmetic.
     */
    private String truckLoadingWeight;
    private String grossWeight;
    private String carWeight;
    private String unloadWay;
    private String poundNum;
    private String publishType;
    private String prodDesc;
    private String catalogName;
    private String startPlate;
    private String endPlate;
    /**
     * Dates and times mix types: createdTime is a long, while takeDeliveryDate, deliveryTime and
     * finishTime are strings, so each needs its own handling.
     */
    private String takeDeliveryDate;
    private String valStatus;
    /**
     * As a primitive long, an unset createdTime reads 0.
     */
    private long createdTime;
    private String deliveryTime;
    private String finishTime;
    /**
     * The broker toll is described by four strings: type, ratio, amount and price difference. The
     * class does not check that they agree.
     */
    private String brokerTollType;
    private String brokerTollRatio;
    private String brokerTollAmount;
    private String brokerTollPriceDiff;
    /**
     * Parties appear as name fields here and as matching mobile fields further down, for example
     * sender with senderMobile; no code links the pairs.
     */
    private String billSender;
    private String biller;
    private String sender;
    private String receiver;
    private String vehicleNum;
    private String driverName;
    private String settleStatus;
    private String goodsOwnerPs;
    /**
     * The receiving bank triple and the prepay bank triple are separate fields, so the prepay
     * account can differ from the main one.
     */
    private String receBankName;
    private String receBankNum;
    private String receBankOwner;
    /**
     * Price, weight unit, valuation mode and weight are all strings, so they must be parsed before
     * any product or total is formed from them.
     */
    private String price;
    private String weightUnit;
    private String valuMode;
    private String weight;
    private String carryPriceTax;
    private String payAmount;
    /**
     * Prepayment has its own flag, amount and pay status strings, independent of payAmount above.
     */
    private String prepayFlag;
    private String prepayAmount;
    private String prepayPaystatus;
    private String prepayReceBankName;
    private String prepayReceBankNum;
    private String prepayReceBankOwner;
    private String carrierCarryMode;
    private String signStatus;
    private String takeDeliveryWeight;
    private String planCarNum;
    /**
     * The insurance fields repeat the same three names as in GrabConfirmInfoResponse, all as
     * strings.
     */
    private String goodsInsurancePayerType;
    private String goodsInsuranceFlag;
    private String goodsInsuranceAmount;
    private String payBillStatus;
    private String deliveryPicMode;
    /**
     * The two picture URL lists are kept apart, and either may be null rather than empty when
     * unset. For Java serialization the runtime List objects must be serializable too, otherwise
     * writing the object fails with NotSerializableException.
     */
    private List<String> picUrlList;
    private List<String> bdPicUrlList;
    private String dzStatus;
    private String receiverMobile;
    private String senderMobile;
    private String billerMobile;
    private String billSenderMobile;
    private String deliveryId;
    private String transId;
    private String clienter;
    private String settleBillId;
    /**
     * billPlate is a third place after startPlate and endPlate, with its own lat/lng pair below.
     */
    private String billPlate;
    /**
     * Coordinates are primitive doubles, so an unset start, end or bill place reads 0.0, which is
     * a real position; a 0.0 pair cannot be told from a missing one.
     */
    private double startPlateLat;
    private double startPlateLng;
    private double endPlateLat;
    private double endPlateLng;
    private double billPlateLat;
    private double billPlateLng;

    public String getFromType() {
        return fromType;
    }

    public String getDeliveryProductFlag() {
        return deliveryProductFlag;
    }

    public String getDeliveryNum() {
        return deliveryNum;
    }

    public String getPublishNum() {
        return publishNum;
    }

    public String getDependNum() {
        return dependNum;
    }

    public String getShipsName() {
        return shipsName;
    }

    public String getStockpileName() {
        return stockpileName;
    }

    public String getAddrName() {
        return addrName;
    }

    public int getPublishId() {
        return publishId;
    }

    public String getTruckLoadingWeight() {
        return truckLoadingWeight;
    }

    public String getGrossWeight() {
        return grossWeight;
    }

    public String getCarWeight() {
        return carWeight;
    }

    public String getUnloadWay() {
        return unloadWay;
    }

    public String getPoundNum() {
        return poundNum;
    }

    public String getPublishType() {
        return publishType;
    }

    public String getProdDesc() {
        return prodDesc;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getStartPlate() {
        return startPlate;
    }

    public String getEndPlate() {
        return endPlate;
    }

    public String getTakeDeliveryDate() {
        return takeDeliveryDate;
    }

    public String getValStatus() {
        return valStatus;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getBrokerTollType() {
        return brokerTollType;
    }

    public String getBrokerTollRatio() {
        return brokerTollRatio;
    }

    public String getBrokerTollAmount() {
        return brokerTollAmount;
    }

    public String getBrokerTollPriceDiff() {
        return brokerTollPriceDiff;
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

    public String getVehicleNum() {
        return vehicleNum;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getSettleStatus() {
        return settleStatus;
    }

    public String getGoodsOwnerPs() {
        return goodsOwnerPs;
    }

    public String getReceBankName() {
        return receBankName;
    }

    public String getReceBankNum() {
        return receBankNum;
    }

    public String getReceBankOwner() {
        return receBankOwner;
    }

    public String getPrice() {
        return price;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public String getValuMode() {
        return valuMode;
    }

    public String getWeight() {
        return weight;
    }

    public String getCarryPriceTax() {
        return carryPriceTax;
    }

    public String getPayAmount() {
        return payAmount;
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

    public String getPrepayReceBankName() {
        return prepayReceBankName;
    }

    public String getPrepayReceBankNum() {
        return prepayReceBankNum;
    }

    public String getPrepayReceBankOwner() {
        return prepayReceBankOwner;
    }

    public String getCarrierCarryMode() {
        return carrierCarryMode;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public String getTakeDeliveryWeight() {
        return takeDeliveryWeight;
    }

    public String getPlanCarNum() {
        return planCarNum;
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

    public String getPayBillStatus() {
        return payBillStatus;
    }

    public String getDeliveryPicMode() {
        return deliveryPicMode;
    }

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public List<String> getBdPicUrlList() {
        return bdPicUrlList;
    }

    public String getDzStatus() {
        return dzStatus;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public String getBillerMobile() {
        return billerMobile;
    }

    public String getBillSenderMobile() {
        return billSenderMobile;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public String getTransId() {
        return transId;
    }

    public String getClienter() {
        return clienter;
    }

    public String getSettleBillId() {
        return settleBillId;
    }

    public String getBillPlate() {
        return billPlate;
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

    public double getBillPlateLat() {
        return billPlateLat;
    }

    public double getBillPlateLng() {
        return billPlateLng;
    }
}
