package com.dorbelia.tma.goods.utils;

/**
 * Distance between two points on the earth given in degrees.
 */
public class DistanceUtil {
    /**
     * Earth radius in metres.
     */
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * Great-circle distance in metres between (lon1, lat1) and (lon2, lat2); note the longitude
     * comes first in each pair.
     */
    public double GetShortDistance(double lon1, double lat1, double lon2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double dLat = radLat1 - radLat2;
        double dLon = Math.toRadians(lon1) - Math.toRadians(lon2);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
