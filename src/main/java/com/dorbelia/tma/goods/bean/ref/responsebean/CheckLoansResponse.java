/*
 * Holds a loan check result with a message, a code and an apply number.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/loansDriver/checkLoans.
 */
public class CheckLoansResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String message;
        /**
         * This code is reached through getData(), which is null when the reply has no data, so
         * callers must check that first.
         */
        private String code;
        private String thirdApplyNo;

        public String getMessage() {
            return message;
        }

        public String getCode() {
            return code;
        }

        public String getThirdApplyNo() {
            return thirdApplyNo;
        }
    }
}
