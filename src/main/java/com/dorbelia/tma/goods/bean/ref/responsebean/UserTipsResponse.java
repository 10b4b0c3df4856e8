/*
 * Models a reply with an audit status string and three booleans: driverInfo, rgtVehicleAudit and
 * vehicleInfo.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/tips/r.
 */
public class UserTipsResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String auditStatus;
        /**
         * Primitive booleans read false when never set, so false cannot be told apart from a
         * missing value.
         */
        private boolean driverInfo;
        private boolean rgtVehicleAudit;
        private boolean vehicleInfo;

        public String getAuditStatus() {
            return auditStatus;
        }

        public boolean isDriverInfo() {
            return driverInfo;
        }

        public boolean isRgtVehicleAudit() {
            return rgtVehicleAudit;
        }

        public boolean isVehicleInfo() {
            return vehicleInfo;
        }
    }
}
