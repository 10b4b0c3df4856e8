/*
 * Holds a location fix: latitude and longitude as doubles, plus district, province, city and a
 * full address string, each with a getter and a setter. Unlike the request beans beside it, it
 * does not extend BaseRequestBean.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

/**
 * The last location fix, stored as JSON under the "location" preference
 * (the keys com.belrovio.basebean.LocationMessage reads back).
 */
public class LocationMessage {

    /**
     * Latitude and longitude default to 0.0 when never set, and by value alone that cannot be told
     * apart from a real fix at that coordinate.
     */
    private double locationLat;
    private double locationLng;
    /**
     * The address parts are independent strings. Nothing here keeps addrStr consistent with
     * district, city or province.
     */
    private String district;
    private String province;
    private String city;
    private String addrStr;

    public double getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(double locationLat) {
        this.locationLat = locationLat;
    }

    public double getLocationLng() {
        return locationLng;
    }

    public void setLocationLng(double locationLng) {
        this.locationLng = locationLng;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }
}
