/*
 * Carries a list of cancel records, each a flat set of strings plus an auditTime long. Unlike the
 * message and paging responses beside it, no last flag comes with the list. Nothing here assigns
 * fields, so values stay at Java defaults until filled from outside.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/business/deliveryCancel/searchByDriver.
 */
public class OrderCancleListResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when absent, not empty, so guard before iterating.
         */
        private List<DataBean.ContentBean> content;

        public List<DataBean.ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {

            private String deliveryNum;
            private String deliveryCancelType;
            private String applyType;
            private String createdName;
            private String remark;
            /**
             * Primitive long: an absent audit time reads as 0, which callers can't tell apart from
             * a real 0.
             */
            private long auditTime;

            public String getDeliveryNum() {
                return deliveryNum;
            }

            public String getDeliveryCancelType() {
                return deliveryCancelType;
            }

            public String getApplyType() {
                return applyType;
            }

            public String getCreatedName() {
                return createdName;
            }

            public String getRemark() {
                return remark;
            }

            public long getAuditTime() {
                return auditTime;
            }
        }
    }
}
