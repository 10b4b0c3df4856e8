/*
 * Returns a list of driver positions, each entry wrapping one locationPointVo with latitude and
 * longitude as doubles.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/user/driver/findDriverLocation.
 */
public class DriverLocationResponse extends BaseResposeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private DataBean.LocationPointVoBean locationPointVo;

        public DataBean.LocationPointVoBean getLocationPointVo() {
            return locationPointVo;
        }

        public static class LocationPointVoBean {

            /**
             * Primitive doubles read 0.0 when unset, so a missing coordinate shows as 0 rather
             * than null; a missing locationPointVo itself is null.
             */
            private double locationLat;
            private double locationLng;

            public double getLocationLat() {
                return locationLat;
            }

            public double getLocationLng() {
                return locationLng;
            }
        }
    }
}
