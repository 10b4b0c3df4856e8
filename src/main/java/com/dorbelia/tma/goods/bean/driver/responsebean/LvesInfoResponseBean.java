/*
 * Holds one vehicle record under data: seven descriptive strings and an auditStatus, all behind
 * getters. The first seven match the parameters of SaveLvesInfoRequest's constructor by name and
 * order.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/vehicle/lvesInfo.
 */
public class LvesInfoResponseBean extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The vehicle's emission record; auditStatus "1" under review, "2" passed, "9" not passed.
     */
    public static class DataBean {

        private String lvesName;
        private String lvesPic;
        private String drivingPic;
        private String vinCode;
        private String engineNum;
        private String brandModel;
        /**
         * registerDate is a string and keeps whatever format the response gives.
         */
        private String registerDate;
        /**
         * auditStatus is a string code, so compare it with equals, for example
         * "9".equals(getAuditStatus()), because == on strings checks identity.
         */
        private String auditStatus;

        public String getLvesName() {
            return lvesName;
        }

        public String getLvesPic() {
            return lvesPic;
        }

        public String getDrivingPic() {
            return drivingPic;
        }

        public String getVinCode() {
            return vinCode;
        }

        public String getEngineNum() {
            return engineNum;
        }

        public String getBrandModel() {
            return brandModel;
        }

        public String getRegisterDate() {
            return registerDate;
        }

        public String getAuditStatus() {
            return auditStatus;
        }
    }
}
