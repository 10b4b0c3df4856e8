/*
 * Response that wraps one DataBean: an owner name and an original price, followed by a list of
 * DetailsBean rows, each a price with its mode, creator and creation time. Callers go from data to
 * details to a row, and any level is null when it was never set, so each step needs a null check.
 */
package com.dorbelia.tma.goods.bean.agent.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

public class GaiJiaMingXiResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String ownerName;
        /**
         * The original price and each row's price are Strings, so comparing them, for example 100
         * against 95.5, needs parsing by the caller.
         */
        private String originalPrice;
        /**
         * Rows keep the order the list was given in; nothing here sorts them by createdTime.
         */
        private List<DetailsBean> details;

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        public static class DetailsBean {

            private String deliveryNum;
            private String price;
            private String valuMode;
            private String createdName;
            /**
             * createdTime is a primitive long, so a row that never had it set reads 0 rather than
             * null; this class does not fix its unit.
             */
            private long createdTime;

            public String getDeliveryNum() {
                return deliveryNum;
            }

            public void setDeliveryNum(String deliveryNum) {
                this.deliveryNum = deliveryNum;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getValuMode() {
                return valuMode;
            }

            public void setValuMode(String valuMode) {
                this.valuMode = valuMode;
            }

            public String getCreatedName() {
                return createdName;
            }

            public void setCreatedName(String createdName) {
                this.createdName = createdName;
            }

            public long getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(long createdTime) {
                this.createdTime = createdTime;
            }
        }
    }
}
