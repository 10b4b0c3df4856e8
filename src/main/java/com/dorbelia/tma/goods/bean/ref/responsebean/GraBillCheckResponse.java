/*
 * Returns the pre-grab check result: a text description and a flag about driver and vehicle info,
 * both strings.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/business/delivery/grabBillPostCheck.
 */
public class GraBillCheckResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String driverAndVehicleInfoDescription;
        /**
         * Perfect is a string, not a boolean, so its values are compared as text and null means
         * unset.
         */
        private String driverAndVehicleInfoPerfect;

        public String getDriverAndVehicleInfoDescription() {
            return driverAndVehicleInfoDescription;
        }

        public String getDriverAndVehicleInfoPerfect() {
            return driverAndVehicleInfoPerfect;
        }
    }
}
