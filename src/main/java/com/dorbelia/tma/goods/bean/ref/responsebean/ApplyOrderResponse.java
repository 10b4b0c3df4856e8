/*
 * Wraps one order number string inside data; callers read it as getData().getOrderNumber(), so
 * data needs a null check first.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of user/live/taiyuan/applyOrderNum.
 */
public class ApplyOrderResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderNumber;

        public String getOrderNumber() {
            return orderNumber;
        }
    }
}
