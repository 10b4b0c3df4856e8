/*
 * Holds the consignation result: a path string and two boolean status values.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/bankConsignation/c, pro/user/bankConsignation/r.
 */
public class BankEntrustinforResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String consignationPath;
        /**
         * Both are primitive booleans, so a reply that omits them reads false. An absent value
         * cannot be told apart from an explicit false.
         */
        private boolean consignationStatus;
        private boolean whetherIAm;

        public String getConsignationPath() {
            return consignationPath;
        }

        public boolean isConsignationStatus() {
            return consignationStatus;
        }

        public boolean isWhetherIAm() {
            return whetherIAm;
        }
    }
}
