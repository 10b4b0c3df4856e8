/*
 * Returns two strings in DataBean, consumeIdentify and refuelImgUrl; both are null until filled
 * from outside, and the URL is a plain String.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of wjy/payCodePay.
 */
public class PayCodePayResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String consumeIdentify;
        private String refuelImgUrl;

        public String getConsumeIdentify() {
            return consumeIdentify;
        }

        public String getRefuelImgUrl() {
            return refuelImgUrl;
        }
    }
}
