/*
 * Mutable request body describing a vehicle: plate and license numbers, a dangerous-goods flag,
 * size and load figures, contact details, an annual date and several picture strings, plus the
 * ifHandCar group of fields. Every value, numeric-looking ones included, is a String, so no unit,
 * number format or date format is checked here. Fields start null and are set one by one through
 * setters, and nothing ties fields together; handCarNo, for example, can be set while ifHandCar is
 * left null.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class UpdateCarInfoRequest extends BaseRequestBean {

    /**
     * A String flag rather than a boolean, so any text is accepted; the hazardous picture fields
     * are neither required nor cleared based on its value.
     */
    private String dangerousFlag;
    private String vehicleNum;
    private String roadTransNo;
    private String vehicleStyleCode;
    private String vehicleLicenseCode;
    /**
     * zcCardPic and zcTransPic form one pair of picture strings; gcCardPic and gcTransPic further
     * down form a second pair with the same suffixes, and each of the four is set on its own.
     */
    private String zcCardPic;
    private String zcTransPic;
    private String vehiclePic;
    /**
     * The two hazardous pictures are kept apart from vehiclePic, so each can be set or left null
     * independently.
     */
    private String hazardousTransPic;
    private String hazardousVehiclePic;
    /**
     * A date kept as a String with no format enforced; VehicleDateToApplyForRequest carries a
     * field of the same name, also as an unchecked String.
     */
    private String annualDate;
    /**
     * meter, carAxle, tonnage and totalTonnage are strings, so values such as "9.6" or an empty
     * string pass through without parsing or unit conversion.
     */
    private String meter;
    private String carAxle;
    private String tonnage;
    private String contactPerson;
    private String contactMobile;
    /**
     * ifHandCar is a String flag; handCarNo, gcCardPic and gcTransPic are not cleared or checked
     * when it changes.
     */
    private String ifHandCar;
    private String handCarNo;
    private String gcCardPic;
    private String gcTransPic;
    /**
     * totalTonnage is stored apart from tonnage and neither is derived from the other here, so
     * keeping them consistent is left to the caller.
     */
    private String totalTonnage;
    /**
     * licenseNum sits beside vehicleLicenseCode and roadTransNo as a separate string; none is
     * copied into another.
     */
    private String licenseNum;

    public String getDangerousFlag() {
        return dangerousFlag;
    }

    /**
     * Each setter stores the reference as given, with no trimming, null check or effect on other
     * fields.
     */
    public void setDangerousFlag(String dangerousFlag) {
        this.dangerousFlag = dangerousFlag;
    }

    public String getVehicleNum() {
        return vehicleNum;
    }

    public void setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

    public String getRoadTransNo() {
        return roadTransNo;
    }

    public void setRoadTransNo(String roadTransNo) {
        this.roadTransNo = roadTransNo;
    }

    public String getVehicleStyleCode() {
        return vehicleStyleCode;
    }

    public void setVehicleStyleCode(String vehicleStyleCode) {
        this.vehicleStyleCode = vehicleStyleCode;
    }

    public String getVehicleLicenseCode() {
        return vehicleLicenseCode;
    }

    public void setVehicleLicenseCode(String vehicleLicenseCode) {
        this.vehicleLicenseCode = vehicleLicenseCode;
    }

    public String getZcCardPic() {
        return zcCardPic;
    }

    public void setZcCardPic(String zcCardPic) {
        this.zcCardPic = zcCardPic;
    }

    public String getZcTransPic() {
        return zcTransPic;
    }

    public void setZcTransPic(String zcTransPic) {
        this.zcTransPic = zcTransPic;
    }

    public String getVehiclePic() {
        return vehiclePic;
    }

    public void setVehiclePic(String vehiclePic) {
        this.vehiclePic = vehiclePic;
    }

    public String getHazardousTransPic() {
        return hazardousTransPic;
    }

    public void setHazardousTransPic(String hazardousTransPic) {
        this.hazardousTransPic = hazardousTransPic;
    }

    public String getHazardousVehiclePic() {
        return hazardousVehiclePic;
    }

    public void setHazardousVehiclePic(String hazardousVehiclePic) {
        this.hazardousVehiclePic = hazardousVehiclePic;
    }

    public String getAnnualDate() {
        return annualDate;
    }

    public void setAnnualDate(String annualDate) {
        this.annualDate = annualDate;
    }

    public String getMeter() {
        return meter;
    }

    public void setMeter(String meter) {
        this.meter = meter;
    }

    public String getCarAxle() {
        return carAxle;
    }

    public void setCarAxle(String carAxle) {
        this.carAxle = carAxle;
    }

    public String getTonnage() {
        return tonnage;
    }

    public void setTonnage(String tonnage) {
        this.tonnage = tonnage;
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

    public String getIfHandCar() {
        return ifHandCar;
    }

    public void setIfHandCar(String ifHandCar) {
        this.ifHandCar = ifHandCar;
    }

    public String getHandCarNo() {
        return handCarNo;
    }

    public void setHandCarNo(String handCarNo) {
        this.handCarNo = handCarNo;
    }

    public String getGcCardPic() {
        return gcCardPic;
    }

    public void setGcCardPic(String gcCardPic) {
        this.gcCardPic = gcCardPic;
    }

    public String getGcTransPic() {
        return gcTransPic;
    }

    public void setGcTransPic(String gcTransPic) {
        this.gcTransPic = gcTransPic;
    }

    public String getTotalTonnage() {
        return totalTonnage;
    }

    public void setTotalTonnage(String totalTonnage) {
        this.totalTonnage = totalTonnage;
    }

    public String getLicenseNum() {
        return licenseNum;
    }

    public void setLicenseNum(String licenseNum) {
        this.licenseNum = licenseNum;
    }
}
