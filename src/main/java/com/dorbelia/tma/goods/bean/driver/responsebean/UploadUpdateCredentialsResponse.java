/*
 * Carries the reply to a credential upload. It holds a number, a start date, an end date and a
 * url, plus a nested object with two more fields named in snake case, all read through getters
 * only.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/hehe/upload.
 */
public class UploadUpdateCredentialsResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String endDate;
        private String num;
        private String startDate;
        private String url;
        /**
         * Null unless something fills it, so callers should check it before calling its getters.
         */
        private VehicleLicenseResultBean vehicleLicenseResult;

        public String getEndDate() {
            return endDate;
        }

        public String getNum() {
            return num;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getUrl() {
            return url;
        }

        public VehicleLicenseResultBean getVehicleLicenseResult() {
            return vehicleLicenseResult;
        }

        public static class VehicleLicenseResultBean {

            /**
             * The underscore names carry into the getters too, so callers use getIssue_date and
             * getTest_valid exactly as spelled.
             */
            private String issue_date;
            private String test_valid;

            public String getIssue_date() {
                return issue_date;
            }

            public String getTest_valid() {
                return test_valid;
            }
        }
    }
}
