/*
 * Holds the parsed reply for a paged list of deliveries. getData gives a Data page; its content
 * list has one Content per delivery, and its last flag marks the final page. Each Content keeps
 * the delivery number, status and two times as text.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/business/delivery/getAutoDeliveryList.
 */
public class AutoGrabillResponse extends BaseResposeBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<Content> content;
        /**
         * This is a boxed Boolean, unlike the primitive last flags in the other pages here.
         * getLast returns null when the reply omits it, and unboxing that null in a condition
         * throws NullPointerException.
         */
        private Boolean last;

        public List<Content> getContent() {
            return content;
        }

        public Boolean getLast() {
            return last;
        }

        public static class Content {

            private String deliveryNum;
            private String valStatus;
            private String deliveryTime;
            private String finishTime;

            public String getDeliveryNum() {
                return deliveryNum;
            }

            public String getValStatus() {
                return valStatus;
            }

            public String getDeliveryTime() {
                return deliveryTime;
            }

            public String getFinishTime() {
                return finishTime;
            }
        }
    }
}
