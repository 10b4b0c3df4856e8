/*
 * Holds one flag and one content string read through getData; both stay null when the reply omits
 * them.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/bankCard/defaultBankCardOneself.
 */
public class BankCardOneselfResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * DDisPatchContent carries the same flag and content pair under the same names.
         */
        private String oneselfAndFiveContent;
        private String oneselfAndFiveFlag;

        public String getOneselfAndFiveContent() {
            return oneselfAndFiveContent;
        }

        public String getOneselfAndFiveFlag() {
            return oneselfAndFiveFlag;
        }
    }
}
