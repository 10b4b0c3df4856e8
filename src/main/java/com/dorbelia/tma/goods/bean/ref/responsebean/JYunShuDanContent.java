/*
 * Holds one record as a mutable bean of mostly String fields, with a getter and a setter for each
 * field, a spellList of nested records of the same type and a list of DriverAndVehicleInfo
 * entries. It implements Serializable so a record and everything it references can be written as
 * one object graph, and MultiItemEntity so a multi-type adapter from the
 * BaseRecyclerViewAdapterHelper library can choose a view type for each item. The only computed
 * member is getItemType, which returns 1 when spellList holds at least one entry and 0 otherwise.
 * No accessor validates, parses, converts or copies its value, and no call order is required.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * An instance can contain further instances of this class through spellList, and each nested one
 * answers getItemType from its own spellList. Numeric-looking data such as weights, quantities,
 * prices and amounts is kept as String, so callers must parse it themselves and handle null, empty
 * or malformed text.
 */
public class JYunShuDanContent implements Serializable,MultiItemEntity {

    /**
     * String fields default to null until set, and nothing here replaces null with an empty
     * string, so any reader must check before calling methods on the value.
     */
    private String addrName;
    private String poundNum;
    private String dispatchQty;
    private String dispatchWeight;
    /**
     * This is a primitive long, so an unset deadline reads as 0, never null, and 0 cannot be told
     * apart from a real 0. The same holds for lockedTime, feeDeadline, createdTime and
     * updatedTime.
     */
    private long infoFeeDeadline;
    private String publishShareId;
    /**
     * Flag and status values are plain Strings with no constants or enum defined in this class, so
     * comparisons elsewhere must use equals on the exact text.
     */
    private String infoFeeFlag;
    private String infoFeeStatus;
    private String infoFeeAmount;
    private long lockedTime;
    private String prePublishFlag;
    private String flag;
    private String excessFlag;
    private String unscheduledCarNum;
    private String brokerTollPriceDiff;
    private String detachable;
    private String brokerTollAmount;
    private String brokerTollFlag;
    private String brokerTollRatio;
    private String brokerTollType;
    private String feeAmount;
    /**
     * Like infoFeeDeadline this is a primitive long and starts at 0 when no value has been set.
     */
    private long feeDeadline;
    private String feeFlag;
    private String feeStatus;
    private String appointTeamType;
    private String singleCarWeight;
    private String takeMode;
    private String carrierCarryMode;
    private String prepayFlag;
    private String prepayAmount;
    private String carryPriceTax;
    private String weightInput;
    private String weightUnit;
    /**
     * This is a primitive int that starts at 0 when unset. Two accessor pairs reach it,
     * getfCatalogId/setfCatalogId and getFCatalogId/setFCatalogId, so a write through either
     * spelling is seen by both getters.
     */
    private int fCatalogId;
    /**
     * fCatalogName also has two accessor pairs that share this single field.
     */
    private String fCatalogName;
    private String toBeDispatch;
    /**
     * A boolean that starts as false. It is read through isCheck() and written through
     * setCheck(boolean), not through a getIsCheck/setIsCheck pair.
     */
    private boolean isCheck;
    private String transId;
    private String transferId;
    private String transNum;
    private String publishId;
    private String publishNum;
    private String ownerId;
    private String ownerOrganId;
    private String ownerUserId;
    private String contactPerson;
    private String contactMobile;
    private String carrierId;
    private String carrierType;
    private String billPlate;
    private String startPlate;
    private String endPlate;
    private String valStatus;
    /**
     * This is a String while fCatalogId is an int. They are separate fields, and no method copies
     * or converts one into the other.
     */
    private String catalogId;
    private String catalogName;
    private String takeDeliveryDate;
    private String estimateKm;
    private String prodDesc;
    private String shipsName;
    private String dependNum;
    private String returnGoodsFlag;
    private String sum;
    private String robWeight;
    private String deliveryWeight;
    private String qty;
    private String ifTaxTransport;
    private String valuMode;
    private String price;
    private String priceTax;
    private String ownerAdjustFlag;
    private String ownerAdjustAmt;
    private String goodPrice;
    private String lossType;
    private String lossRatio;
    private String lossWeight;
    private String robDeliveryFlag;
    private String publishRemark;
    /**
     * Typed as Object, so any value can be stored here without a type check, and a reader must
     * test and cast it before use. spellListPas, spellListNum, combinedNumber and quoteId work the
     * same way.
     */
    private Object goodsorderquotation;
    private Object quoteId;
    private String operateType;
    /**
     * A primitive int, so an unset docuType reads as 0.
     */
    private int docuType;
    private Object spellListPas;
    private Object spellListNum;
    private Object combinedNumber;
    private String extPlatCode;
    private String fromType;
    private String publishType;
    private String createdBy;
    private String createdName;
    /**
     * createdTime and updatedTime are primitive longs with default 0, the same as the deadline
     * fields.
     */
    private long createdTime;
    private String updatedBy;
    private String updatedName;
    private long updatedTime;
    private String supportTransitDispatchFlag;
    private String calMeasType;

    /**
     * These fields are declared apart from the ones above but work the same way: each is a String,
     * null until set, with a plain getter and setter further down.
     */
    private String clienter;
    private String clienterMobile;
    private String contractNumber;
    private String deliveryQty;
    private String deliveryRemark;
    private String finishDeliveryWeight;
    private String midAddrId;
    private String midAddrName;
    private String ownerName;
    private String pieceWeight;
    private String receiver;
    private String receiverMobile;
    private String singleCarQty;
    private String sourceVehicleNum;
    private String supportQrShareFlag;
    private String transDeliveryFlag;
    private String transferQty;
    private String transferWeight;


    /**
     * A list of nested records of the same class. getItemType reads only this field, so whether it
     * is null, empty or filled decides the view type reported for this record.
     */
    private List<JYunShuDanContent> spellList;
    /**
     * Holds the inner DriverAndVehicleInfo entries. Since that class is a non-static inner class,
     * each entry also holds a reference to the JYunShuDanContent instance it was created from.
     */
    private List<DriverAndVehicleInfo> driverAndVehicleInfoList;

    public String getSupportTransitDispatchFlag() {
        return supportTransitDispatchFlag;
    }

    public void setSupportTransitDispatchFlag(String supportTransitDispatchFlag) {
        this.supportTransitDispatchFlag = supportTransitDispatchFlag;
    }

    public String getAddrName() {
        return addrName;
    }

    public void setAddrName(String addrName) {
        this.addrName = addrName;
    }

    public String getPoundNum() {
        return poundNum;
    }

    public void setPoundNum(String poundNum) {
        this.poundNum = poundNum;
    }

    /**
     * The setter for dispatchQty comes before its getter in the file. Order in the source has no
     * effect on behaviour.
     */
    public void setDispatchQty(String dispatchQty) {
        this.dispatchQty = dispatchQty;
    }

    public void setDispatchWeight(String dispatchWeight) {
        this.dispatchWeight = dispatchWeight;
    }

    public String getDispatchQty() {
        return dispatchQty;
    }

    public String getDispatchWeight() {
        return dispatchWeight;
    }

    /**
     * Returns 0 when no deadline has been set, because the field is a primitive long.
     */
    public long getInfoFeeDeadline() {
        return infoFeeDeadline;
    }

    public void setInfoFeeDeadline(long infoFeeDeadline) {
        this.infoFeeDeadline = infoFeeDeadline;
    }

    public String getPublishShareId() {
        return publishShareId;
    }

    public void setPublishShareId(String publishShareId) {
        this.publishShareId = publishShareId;
    }

    public String getInfoFeeFlag() {
        return infoFeeFlag;
    }

    public void setInfoFeeFlag(String infoFeeFlag) {
        this.infoFeeFlag = infoFeeFlag;
    }

    public String getInfoFeeStatus() {
        return infoFeeStatus;
    }

    public void setInfoFeeStatus(String infoFeeStatus) {
        this.infoFeeStatus = infoFeeStatus;
    }

    public String getInfoFeeAmount() {
        return infoFeeAmount;
    }

    public void setInfoFeeAmount(String infoFeeAmount) {
        this.infoFeeAmount = infoFeeAmount;
    }

    public long getLockedTime() {
        return lockedTime;
    }

    public void setLockedTime(long lockedTime) {
        this.lockedTime = lockedTime;
    }

    public String getPrePublishFlag() {
        return prePublishFlag;
    }

    public void setPrePublishFlag(String prePublishFlag) {
        this.prePublishFlag = prePublishFlag;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getExcessFlag() {
        return excessFlag;
    }

    public void setExcessFlag(String excessFlag) {
        this.excessFlag = excessFlag;
    }

    public String getUnscheduledCarNum() {
        return unscheduledCarNum;
    }

    public void setUnscheduledCarNum(String unscheduledCarNum) {
        this.unscheduledCarNum = unscheduledCarNum;
    }

    public String getBrokerTollPriceDiff() {
        return brokerTollPriceDiff;
    }

    public void setBrokerTollPriceDiff(String brokerTollPriceDiff) {
        this.brokerTollPriceDiff = brokerTollPriceDiff;
    }

    public String getDetachable() {
        return detachable;
    }

    public void setDetachable(String detachable) {
        this.detachable = detachable;
    }

    public String getBrokerTollAmount() {
        return brokerTollAmount;
    }

    public void setBrokerTollAmount(String brokerTollAmount) {
        this.brokerTollAmount = brokerTollAmount;
    }

    public String getBrokerTollFlag() {
        return brokerTollFlag;
    }

    public void setBrokerTollFlag(String brokerTollFlag) {
        this.brokerTollFlag = brokerTollFlag;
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

    public String getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(String feeAmount) {
        this.feeAmount = feeAmount;
    }

    public long getFeeDeadline() {
        return feeDeadline;
    }

    public void setFeeDeadline(long feeDeadline) {
        this.feeDeadline = feeDeadline;
    }

    public String getFeeFlag() {
        return feeFlag;
    }

    public void setFeeFlag(String feeFlag) {
        this.feeFlag = feeFlag;
    }

    public String getFeeStatus() {
        return feeStatus;
    }

    public void setFeeStatus(String feeStatus) {
        this.feeStatus = feeStatus;
    }

    public String getSingleCarWeight() {
        return singleCarWeight;
    }

    public void setSingleCarWeight(String singleCarWeight) {
        this.singleCarWeight = singleCarWeight;
    }

    public String getTakeMode() {
        return takeMode;
    }

    public void setTakeMode(String takeMode) {
        this.takeMode = takeMode;
    }

    public String getCarrierCarryMode() {
        return carrierCarryMode;
    }

    public void setCarrierCarryMode(String carrierCarryMode) {
        this.carrierCarryMode = carrierCarryMode;
    }

    public String getPrepayFlag() {
        return prepayFlag;
    }

    public void setPrepayFlag(String prepayFlag) {
        this.prepayFlag = prepayFlag;
    }

    public String getPrepayAmount() {
        return prepayAmount;
    }

    public void setPrepayAmount(String prepayAmount) {
        this.prepayAmount = prepayAmount;
    }

    public String getCarryPriceTax() {
        return carryPriceTax;
    }

    public void setCarryPriceTax(String carryPriceTax) {
        this.carryPriceTax = carryPriceTax;
    }

    public String getWeightInput() {
        return weightInput;
    }

    public void setWeightInput(String weightInput) {
        this.weightInput = weightInput;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    /**
     * Reads the same fCatalogId field as getFCatalogId further down. The two getters always return
     * the same value.
     */
    public int getfCatalogId() {
        return fCatalogId;
    }

    /**
     * Writes the shared fCatalogId field, so getFCatalogId sees the new value too.
     */
    public void setfCatalogId(int fCatalogId) {
        this.fCatalogId = fCatalogId;
    }

    /**
     * Shares fCatalogName with getFCatalogName, so both return the same string.
     */
    public String getfCatalogName() {
        return fCatalogName;
    }

    public void setfCatalogName(String fCatalogName) {
        this.fCatalogName = fCatalogName;
    }

    public String getToBeDispatch() {
        return toBeDispatch;
    }

    public void setToBeDispatch(String toBeDispatch) {
        this.toBeDispatch = toBeDispatch;
    }

    /**
     * Reports the isCheck field, which starts as false on a new instance.
     */
    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The parameter is named check, which differs from the field name, so the assignment needs no
     * this qualifier.
     */
    public void setCheck(boolean check) {
        isCheck = check;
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

    public String getTransNum() {
        return transNum;
    }

    public void setTransNum(String transNum) {
        this.transNum = transNum;
    }

    public String getPublishId() {
        return publishId;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }

    public String getPublishNum() {
        return publishNum;
    }

    public void setPublishNum(String publishNum) {
        this.publishNum = publishNum;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerOrganId() {
        return ownerOrganId;
    }

    public void setOwnerOrganId(String ownerOrganId) {
        this.ownerOrganId = ownerOrganId;
    }

    public String getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getCarrierType() {
        return carrierType;
    }

    public void setCarrierType(String carrierType) {
        this.carrierType = carrierType;
    }

    public String getBillPlate() {
        return billPlate;
    }

    public void setBillPlate(String billPlate) {
        this.billPlate = billPlate;
    }

    public String getStartPlate() {
        return startPlate;
    }

    public void setStartPlate(String startPlate) {
        this.startPlate = startPlate;
    }

    public String getEndPlate() {
        return endPlate;
    }

    public void setEndPlate(String endPlate) {
        this.endPlate = endPlate;
    }

    public String getValStatus() {
        return valStatus;
    }

    public void setValStatus(String valStatus) {
        this.valStatus = valStatus;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    /**
     * A second getter for fCatalogId. It returns the same int as getfCatalogId, for example 7 from
     * both after setFCatalogId(7).
     */
    public int getFCatalogId() {
        return fCatalogId;
    }

    /**
     * Writes the same field as setfCatalogId. Whichever setter runs last wins.
     */
    public void setFCatalogId(int fCatalogId) {
        this.fCatalogId = fCatalogId;
    }

    public String getFCatalogName() {
        return fCatalogName;
    }

    /**
     * Writes the same field as setfCatalogName.
     */
    public void setFCatalogName(String fCatalogName) {
        this.fCatalogName = fCatalogName;
    }

    public String getTakeDeliveryDate() {
        return takeDeliveryDate;
    }

    public void setTakeDeliveryDate(String takeDeliveryDate) {
        this.takeDeliveryDate = takeDeliveryDate;
    }

    /**
     * Returns the stored list reference itself, not a copy. Adding to or clearing the returned
     * list changes what getItemType reports, for example adding one entry to an empty list turns 0
     * into 1.
     */
    public List<JYunShuDanContent> getSpellList() {
        return spellList;
    }

    /**
     * Keeps the caller's list reference as given. Later changes to that list show through here,
     * and passing null makes getItemType return 0.
     */
    public void setSpellList(List<JYunShuDanContent> spellList) {
        this.spellList = spellList;
    }

    /**
     * Returns the stored list reference, which may be null when no list has been set.
     */
    public List<DriverAndVehicleInfo> getDriverAndVehicleInfoList() {
        return driverAndVehicleInfoList;
    }

    /**
     * Stores the given reference unchanged, so the caller and this record share one list.
     */
    public void setDriverAndVehicleInfoList(List<DriverAndVehicleInfo> driverAndVehicleInfoList) {
        this.driverAndVehicleInfoList = driverAndVehicleInfoList;
    }

    public String getEstimateKm() {
        return estimateKm;
    }

    public void setEstimateKm(String estimateKm) {
        this.estimateKm = estimateKm;
    }

    public String getProdDesc() {
        return prodDesc;
    }

    public void setProdDesc(String prodDesc) {
        this.prodDesc = prodDesc;
    }

    public String getShipsName() {
        return shipsName;
    }

    public void setShipsName(String shipsName) {
        this.shipsName = shipsName;
    }

    public String getDependNum() {
        return dependNum;
    }

    public void setDependNum(String dependNum) {
        this.dependNum = dependNum;
    }

    public String getReturnGoodsFlag() {
        return returnGoodsFlag;
    }

    public void setReturnGoodsFlag(String returnGoodsFlag) {
        this.returnGoodsFlag = returnGoodsFlag;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getRobWeight() {
        return robWeight;
    }

    public void setRobWeight(String robWeight) {
        this.robWeight = robWeight;
    }

    public String getDeliveryWeight() {
        return deliveryWeight;
    }

    public void setDeliveryWeight(String deliveryWeight) {
        this.deliveryWeight = deliveryWeight;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getIfTaxTransport() {
        return ifTaxTransport;
    }

    public void setIfTaxTransport(String ifTaxTransport) {
        this.ifTaxTransport = ifTaxTransport;
    }

    public String getValuMode() {
        return valuMode;
    }

    public void setValuMode(String valuMode) {
        this.valuMode = valuMode;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceTax() {
        return priceTax;
    }

    public void setPriceTax(String priceTax) {
        this.priceTax = priceTax;
    }

    public String getOwnerAdjustFlag() {
        return ownerAdjustFlag;
    }

    public void setOwnerAdjustFlag(String ownerAdjustFlag) {
        this.ownerAdjustFlag = ownerAdjustFlag;
    }

    public String getOwnerAdjustAmt() {
        return ownerAdjustAmt;
    }

    public void setOwnerAdjustAmt(String ownerAdjustAmt) {
        this.ownerAdjustAmt = ownerAdjustAmt;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    public String getLossType() {
        return lossType;
    }

    public void setLossType(String lossType) {
        this.lossType = lossType;
    }

    public String getLossRatio() {
        return lossRatio;
    }

    public void setLossRatio(String lossRatio) {
        this.lossRatio = lossRatio;
    }

    public String getLossWeight() {
        return lossWeight;
    }

    public void setLossWeight(String lossWeight) {
        this.lossWeight = lossWeight;
    }

    public String getRobDeliveryFlag() {
        return robDeliveryFlag;
    }

    public void setRobDeliveryFlag(String robDeliveryFlag) {
        this.robDeliveryFlag = robDeliveryFlag;
    }

    public String getPublishRemark() {
        return publishRemark;
    }

    public void setPublishRemark(String publishRemark) {
        this.publishRemark = publishRemark;
    }

    /**
     * The value comes back as Object, so the caller must cast it to whatever type was stored.
     */
    public Object getGoodsorderquotation() {
        return goodsorderquotation;
    }

    public void setGoodsorderquotation(Object goodsorderquotation) {
        this.goodsorderquotation = goodsorderquotation;
    }

    public Object getQuoteId() {
        return quoteId;
    }

    /**
     * Accepts any object, so a String, a number or null can all be stored in quoteId.
     */
    public void setQuoteId(Object quoteId) {
        this.quoteId = quoteId;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    /**
     * Returns 0 when docuType has never been set.
     */
    public int getDocuType() {
        return docuType;
    }

    public void setDocuType(int docuType) {
        this.docuType = docuType;
    }

    public Object getSpellListPas() {
        return spellListPas;
    }

    /**
     * Any object type is accepted, and nothing ties this value to the spellList field.
     */
    public void setSpellListPas(Object spellListPas) {
        this.spellListPas = spellListPas;
    }

    public Object getSpellListNum() {
        return spellListNum;
    }

    public void setSpellListNum(Object spellListNum) {
        this.spellListNum = spellListNum;
    }

    public Object getCombinedNumber() {
        return combinedNumber;
    }

    public void setCombinedNumber(Object combinedNumber) {
        this.combinedNumber = combinedNumber;
    }

    public String getExtPlatCode() {
        return extPlatCode;
    }

    public void setExtPlatCode(String extPlatCode) {
        this.extPlatCode = extPlatCode;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getPublishType() {
        return publishType;
    }

    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    public String getAppointTeamType() {
        return appointTeamType;
    }

    public void setAppointTeamType(String appointTeamType) {
        this.appointTeamType = appointTeamType;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedName() {
        return createdName;
    }

    public void setCreatedName(String createdName) {
        this.createdName = createdName;
    }

    /**
     * Returns the primitive creation time, or 0 if it was never set.
     */
    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedName() {
        return updatedName;
    }

    public void setUpdatedName(String updatedName) {
        this.updatedName = updatedName;
    }

    /**
     * Returns 0 when no update time has been set.
     */
    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }


    /**
     * The multi-item adapter calls this to pick a layout, so the two return values must match the
     * view types registered for that adapter.
     */
    @Override
    public int getItemType() {
        // The null test comes first and && stops at a false operand, so a null list never reaches
        // size(). Trace: spellList null gives 0, an empty list gives 0, and a list with two
        // entries gives 1.
        if (spellList!=null&&spellList.size()>0){
            // One nested record is enough to return 1. The number and content of the entries do
            // not change the result.
            return 1;
        }else{
            // Returned both for a null list and for an empty list, so callers cannot use the type
            // to tell those two cases apart.
            return 0;
        }
    }

    /**
     * calMeasType is a String with no accepted values defined in this class.
     */
    public String getCalMeasType() {
        return calMeasType;
    }

    public void setCalMeasType(String calMeasType) {
        this.calMeasType = calMeasType;
    }

    public String getClienter() {
        return clienter;
    }

    public void setClienter(String clienter) {
        this.clienter = clienter;
    }

    public String getClienterMobile() {
        return clienterMobile;
    }

    public void setClienterMobile(String clienterMobile) {
        this.clienterMobile = clienterMobile;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getDeliveryQty() {
        return deliveryQty;
    }

    public void setDeliveryQty(String deliveryQty) {
        this.deliveryQty = deliveryQty;
    }

    public String getDeliveryRemark() {
        return deliveryRemark;
    }

    public void setDeliveryRemark(String deliveryRemark) {
        this.deliveryRemark = deliveryRemark;
    }

    public String getFinishDeliveryWeight() {
        return finishDeliveryWeight;
    }

    public void setFinishDeliveryWeight(String finishDeliveryWeight) {
        this.finishDeliveryWeight = finishDeliveryWeight;
    }

    public String getMidAddrId() {
        return midAddrId;
    }

    public void setMidAddrId(String midAddrId) {
        this.midAddrId = midAddrId;
    }

    public String getMidAddrName() {
        return midAddrName;
    }

    public void setMidAddrName(String midAddrName) {
        this.midAddrName = midAddrName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    /**
     * pieceWeight is held as text like the other weights, so any arithmetic on it has to parse the
     * string first.
     */
    public String getPieceWeight() {
        return pieceWeight;
    }

    public void setPieceWeight(String pieceWeight) {
        this.pieceWeight = pieceWeight;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getSingleCarQty() {
        return singleCarQty;
    }

    public void setSingleCarQty(String singleCarQty) {
        this.singleCarQty = singleCarQty;
    }

    /**
     * Returns the stored text unchanged, or null if it was never set.
     */
    public String getSourceVehicleNum() {
        return sourceVehicleNum;
    }

    public void setSourceVehicleNum(String sourceVehicleNum) {
        this.sourceVehicleNum = sourceVehicleNum;
    }

    public String getSupportQrShareFlag() {
        return supportQrShareFlag;
    }

    public void setSupportQrShareFlag(String supportQrShareFlag) {
        this.supportQrShareFlag = supportQrShareFlag;
    }

    public String getTransDeliveryFlag() {
        return transDeliveryFlag;
    }

    public void setTransDeliveryFlag(String transDeliveryFlag) {
        this.transDeliveryFlag = transDeliveryFlag;
    }

    public String getTransferQty() {
        return transferQty;
    }

    public void setTransferQty(String transferQty) {
        this.transferQty = transferQty;
    }

    /**
     * transferWeight is a String like transferQty, and nothing here checks that either one holds a
     * number.
     */
    public String getTransferWeight() {
        return transferWeight;
    }

    public void setTransferWeight(String transferWeight) {
        this.transferWeight = transferWeight;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing instance, as in outer.new
     * DriverAndVehicleInfo(). Every instance keeps a reference to that outer record, and
     * serializing an instance also writes the outer record.
     */
    public class DriverAndVehicleInfo implements Serializable {

        /**
         * This is the only private field in the inner class. All the other fields are public, so
         * code can change them directly as well as through their setters, and both routes change
         * the same state.
         */
        private String carryPriceTax;
        /**
         * Because the field is public, a direct assignment skips setDriverName. The setter adds no
         * checks, though, so both give the same result.
         */
        public String driverName;
        public String phone;
        /**
         * price and sum are Strings here as in the outer class. Nothing links them, so neither is
         * calculated from the other or from weight.
         */
        public String price;
        public String sum;
        /**
         * Stored as plain text with no format check.
         */
        public String vehicleNum;
        public String weight;

        /**
         * carryPriceTax has the same name as a field in the outer class, but it is a separate
         * field of this inner instance, and neither value is copied into the other.
         */
        public String getCarryPriceTax() {
            return carryPriceTax;
        }

        public void setCarryPriceTax(String carryPriceTax) {
            this.carryPriceTax = carryPriceTax;
        }

        /**
         * Returns the public driverName field, which may also have been changed directly without
         * the setter.
         */
        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Returns the text last stored, or null if none was ever assigned.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * sum is stored as given and never recalculated from price or weight.
         */
        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public String getVehicleNum() {
            return vehicleNum;
        }

        public void setVehicleNum(String vehicleNum) {
            this.vehicleNum = vehicleNum;
        }

        /**
         * Returns weight as text, so the caller converts it to a number if needed.
         */
        public String getWeight() {
            return weight;
        }

        /**
         * Any string, including null or an empty one, is stored without a check.
         */
        public void setWeight(String weight) {
            this.weight = weight;
        }
    }

}
