/*
 * Describes the products of one delivery as a list of product lines, each with name, quantity,
 * weight and a corp address. Quantity and weight totals are carried alongside the list.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/business/delivery/deliveryProductInfo/{deliveryId}.
 */
public class DeliveryProductInfoResponse extends BaseResposeBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * The element type is the nested class deliveryProductVos below, which shares its name
         * with this field.
         */
        private List<Data.deliveryProductVos> deliveryProductVos;
        /**
         * The totals arrive as strings next to the list; nothing here checks them against the sum
         * of the lines.
         */
        private String qtyTotal;
        private String weightTotal;

        public List<Data.deliveryProductVos> getDeliveryProductVos() {
            return deliveryProductVos;
        }

        public String getQtyTotal() {
            return qtyTotal;
        }

        public String getWeightTotal() {
            return weightTotal;
        }

        public static class deliveryProductVos {

            private String productName;
            private String qty;
            private String weight;
            private String corpAddr;

            public String getProductName() {
                return productName;
            }

            public String getQty() {
                return qty;
            }

            public String getWeight() {
                return weight;
            }

            public String getCorpAddr() {
                return corpAddr;
            }
        }
    }
}
