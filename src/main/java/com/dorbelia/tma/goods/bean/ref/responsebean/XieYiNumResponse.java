/*
 * Models a reply with four counts (removed, signed, unsigned and waiting for confirmation), each
 * kept as a string.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/agreement/getAgreementCount.
 */
public class XieYiNumResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The counts are text; parse them with Integer.parseInt before adding or comparing, and
         * guard against null or empty values, which it rejects.
         */
        private String removeCount;
        private String signedCount;
        private String unsignCount;
        private String waitConfirmCount;

        public String getRemoveCount() {
            return removeCount;
        }

        public String getSignedCount() {
            return signedCount;
        }

        public String getUnsignCount() {
            return unsignCount;
        }

        public String getWaitConfirmCount() {
            return waitConfirmCount;
        }
    }
}
