/*
 * Maps a paged driver search result: data wraps a content list, and each entry gives a driver's
 * name, vehicleNum, phone, status flags, createdTime and driverId. Every class exposes getters
 * only.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/driver/driveSearch.
 */
public class AgentMyDriverResponse extends BaseResposeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Unlike EvaluateDoneResponse.DataBean, this has no totalPages, so the page count cannot
         * be read from it. List is written in full as java.util.List because the file imports
         * nothing from java.util.
         */
        private java.util.List<ContentBean> content;

        public java.util.List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {

            private String driverName;
            private String vehicleNum;
            private String onRoadFlag;
            private String phone;
            /**
             * onRoadFlag, acceptStatus and itmAgmFlag are status codes held as strings, so compare
             * them with equals, not ==.
             */
            private String acceptStatus;
            private String itmAgmFlag;
            /**
             * createdTime is the only numeric field here and reads 0 if never set.
             */
            private long createdTime;
            private String driverId;

            public String getDriverName() {
                return driverName;
            }

            public String getVehicleNum() {
                return vehicleNum;
            }

            public String getOnRoadFlag() {
                return onRoadFlag;
            }

            public String getPhone() {
                return phone;
            }

            public String getAcceptStatus() {
                return acceptStatus;
            }

            public String getItmAgmFlag() {
                return itmAgmFlag;
            }

            public long getCreatedTime() {
                return createdTime;
            }

            public String getDriverId() {
                return driverId;
            }
        }
    }
}
