/*
 * Holds one timestamped longitude and latitude fix and estimates straight-line distances in
 * kilometres with a flat-earth approximation. The instance method measures from this fix, and the
 * static method takes two points.
 */
package com.dorbelia.tma.goods.ui.dirverui.baidu;

import java.util.Date;

public class LocationView {

    private double longitude; //经度

    private double latitude; //纬度

    private Date time;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
    
    /**
     * Takes longitude then latitude, unlike the static overload. Degree differences become metres
     * through the radius, the east-west part is scaled by the cosine of the mean latitude, and the
     * result is divided by 1000.
     */
    public double getDistance(double longitude, double latitude) {
        double PI = 3.14159265;
        double EARTH_RADIUS = 6.371229E06;
        double x = (longitude - this.longitude) * PI * EARTH_RADIUS * Math.cos((this.latitude + latitude) / 2.0 * PI / 180.0) / 180.0;
        double y = (latitude - this.latitude) * PI * EARTH_RADIUS / 180.0;
        return Math.hypot(x, y)/1000;
    }
    
    
    /**
     * Takes latitude, longitude pairs. Two points one degree of latitude apart give about 111.2
     * km.
     */
    public static double getDistance(double latitude, double longitude, double latitude1, double longitude1) {
        double PI = 3.14159265;
        double EARTH_RADIUS = 6.371229E06;
        double x = (longitude1 - longitude) * PI * EARTH_RADIUS * Math.cos((latitude + latitude1) / 2.0 * PI / 180.0) / 180.0;
        double y = (latitude1 - latitude) * PI * EARTH_RADIUS / 180.0;
        return Math.hypot(x, y)/1000;
    }
}
