/*
 * Holds a driver certification result: a message plus a status flag.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/driver/certificationDriver.
 */
public class CertificationDriverResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String msg;
        /**
         * The status is primitive, so an omitted value reads false, the same as an explicit false,
         * while msg stays null in that case.
         */
        private boolean certificationStatus;

        public String getMsg() {
            return msg;
        }

        public boolean isCertificationStatus() {
            return certificationStatus;
        }
    }
}
