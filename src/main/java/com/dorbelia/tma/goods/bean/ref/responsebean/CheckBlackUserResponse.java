/*
 * Holds four strings read through getData: two time values and two flag values.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/black/r.
 */
public class CheckBlackUserResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * These are four independent strings. Nothing here ties a flag to a time, and each reads
         * null when absent.
         */
        private String blackDriverTime;
        private String blackFlag;
        private String blackVehicleTime;
        private String vehicleFlag;

        public String getBlackDriverTime() {
            return blackDriverTime;
        }

        public String getBlackFlag() {
            return blackFlag;
        }

        public String getBlackVehicleTime() {
            return blackVehicleTime;
        }

        public String getVehicleFlag() {
            return vehicleFlag;
        }
    }
}
