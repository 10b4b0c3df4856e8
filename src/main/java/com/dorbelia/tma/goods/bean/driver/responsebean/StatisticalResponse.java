/*
 * Carries a list reply in which each entry gives an owner name, a merchant name and a remaining
 * point figure, all as text.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of recharge/statistical.
 */
public class StatisticalResponse extends BaseResposeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String ownerName;
        /**
         * Kept as a string, so a caller that sums points across entries must parse each one.
         */
        private String remainderPoint;
        private String merchantName;

        public String getOwnerName() {
            return ownerName;
        }

        public String getRemainderPoint() {
            return remainderPoint;
        }

        public String getMerchantName() {
            return merchantName;
        }
    }
}
