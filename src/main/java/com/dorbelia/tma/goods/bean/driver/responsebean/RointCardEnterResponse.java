/*
 * Carries a paged list reply. The payload object wraps a content list of records, and each record
 * has a delivery id, a creation time, a points figure and an invoice flag.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of recharge/list.
 */
public class RointCardEnterResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {

            private String deliveryId;
            /**
             * This is the record's only numeric field and is a primitive long, so an unassigned
             * value reads as 0 rather than null.
             */
            private long createTime;
            private String points;
            private String innerInvoiceFlag;

            public String getDeliveryId() {
                return deliveryId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getPoints() {
                return points;
            }

            public String getInnerInvoiceFlag() {
                return innerInvoiceFlag;
            }
        }
    }
}
