/*
 * Carries a reply with one nested object holding a count, stored as a string, so numeric checks
 * need parsing first.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/finance/gpsFeeOrder/unPayTip.
 */
public class UnPayTipResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String count;

        public String getCount() {
            return count;
        }
    }
}
