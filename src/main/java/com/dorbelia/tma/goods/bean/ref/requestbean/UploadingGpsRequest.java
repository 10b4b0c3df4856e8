/*
 * Sends one location point for a delivery: the outer class holds the delivery id, and a nested
 * point bean holds latitude and longitude.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class UploadingGpsRequest extends BaseRequestBean {

    private String deliveryId;
    private LocationPointVoBean locationPointVo;

    public UploadingGpsRequest(String deliveryId, LocationPointVoBean locationPointVo) {
        this.deliveryId = deliveryId;
        this.locationPointVo = locationPointVo;
    }

    /**
     * A static nested class, so a point can be built without an outer instance; the doubles are
     * not range-checked, so a latitude of 100 or a longitude of 200 is accepted.
     */
    public static class LocationPointVoBean {

        private double latitude;
        private double longitude;

        public LocationPointVoBean(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
