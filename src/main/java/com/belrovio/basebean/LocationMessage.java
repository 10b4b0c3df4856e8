package com.belrovio.basebean;

/**
 * The last location fix, kept as JSON under the "location" setting. A new instance stands for "no
 * fix yet": coordinates 0 and no address.
 */
public class LocationMessage {

    private String province;
    private String city;
    private String district;
    private double locationLat;
    private double locationLng;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public double getLocationLat() {
        return locationLat;
    }

    public double getLocationLng() {
        return locationLng;
    }
}
