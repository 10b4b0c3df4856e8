/*
 * Adds to the common response fields a data object holding three totals: the account, refund and
 * withdraw fee amounts, each as a string.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/business/publishShare/queryPublishShareStatic.
 */
public class PromoteManageTotalResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The amounts are strings, so a caller must parse them before doing arithmetic, and any of
         * them can be null.
         */
        private String totAccountFeeAmount;
        private String totRefundFeeAmount;
        private String totWithdrawFeeAmount;

        public String getTotAccountFeeAmount() {
            return totAccountFeeAmount;
        }

        public String getTotRefundFeeAmount() {
            return totRefundFeeAmount;
        }

        public String getTotWithdrawFeeAmount() {
            return totWithdrawFeeAmount;
        }
    }
}
