// Stand-in for the national freight platform location SDK waybill (com.hdgq.locationlib.entity.ShippingNoteInfo),
// which no registry here serves: a plain holder of the waybill's fields and the platform's next
// report interval (ms; null while the platform has not answered).
package com.hdgq.locationlib.entity;

public class ShippingNoteInfo {
    private String shippingNoteNumber;
    private String serialNumber;
    private String startCountrySubdivisionCode;
    private String endCountrySubdivisionCode;
    private String startLocationText;
    private String endLocationText;
    private double startLatitude;
    private double startLongitude;
    private double endLatitude;
    private double endLongitude;
    private Long interval;

    public String getShippingNoteNumber() {
        return shippingNoteNumber;
    }

    public void setShippingNoteNumber(String shippingNoteNumber) {
        this.shippingNoteNumber = shippingNoteNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStartCountrySubdivisionCode(String code) {
        this.startCountrySubdivisionCode = code;
    }

    public void setEndCountrySubdivisionCode(String code) {
        this.endCountrySubdivisionCode = code;
    }

    public void setStartLocationText(String text) {
        this.startLocationText = text;
    }

    public void setEndLocationText(String text) {
        this.endLocationText = text;
    }

    public void setStartLatitude(double latitude) {
        this.startLatitude = latitude;
    }

    public void setStartLongitude(double longitude) {
        this.startLongitude = longitude;
    }

    public void setEndLatitude(double latitude) {
        this.endLatitude = latitude;
    }

    public void setEndLongitude(double longitude) {
        this.endLongitude = longitude;
    }

    public Long getInterval() {
        return interval;
    }
}
