/*
 * Describes what a location upload needs under data: the vehicle number, the driver name and a
 * list of shipping notes, each with start and end coordinates, region codes and location text. All
 * values are strings read through getters, and the nested note bean is reached through the data's
 * list.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/business/delivery/ifUploadLocationV2.
 */
public class IfUploadLocationResponse extends BaseResposeBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * The list may be null when unset; each entry is one shipping note with its own serial
         * number.
         */
        private List<ShippingNoteInfosBean> shippingNoteInfos;
        private String vehicleNumber;
        private String driverName;

        public List<ShippingNoteInfosBean> getShippingNoteInfos() {
            return shippingNoteInfos;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public String getDriverName() {
            return driverName;
        }

        /**
         * Start and end sides mirror each other: a subdivision code, latitude, longitude and text
         * for each.
         */
        public static class ShippingNoteInfosBean {

            private String endCountrySubdivisionCode;
            /**
             * Latitude and longitude arrive as strings, unlike the double coordinates in
             * JDisPatchContent, so they need parsing before any numeric use and may not be valid
             * numbers.
             */
            private String endLatitude;
            private String endLocationText;
            private String endLongitude;
            /**
             * serialNumber and shippingNoteNumber are two separate identifiers on the same note.
             */
            private String serialNumber;
            private String shippingNoteNumber;
            private String startCountrySubdivisionCode;
            private String startLatitude;
            private String startLocationText;
            private String startLongitude;

            public String getEndCountrySubdivisionCode() {
                return endCountrySubdivisionCode;
            }

            public String getEndLatitude() {
                return endLatitude;
            }

            public String getEndLocationText() {
                return endLocationText;
            }

            public String getEndLongitude() {
                return endLongitude;
            }

            public String getSerialNumber() {
                return serialNumber;
            }

            public String getShippingNoteNumber() {
                return shippingNoteNumber;
            }

            public String getStartCountrySubdivisionCode() {
                return startCountrySubdivisionCode;
            }

            public String getStartLatitude() {
                return startLatitude;
            }

            public String getStartLocationText() {
                return startLocationText;
            }

            public String getStartLongitude() {
                return startLongitude;
            }
        }
    }
}
