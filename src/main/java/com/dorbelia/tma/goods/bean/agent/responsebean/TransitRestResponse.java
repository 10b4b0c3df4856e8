/*
 * Response whose DataBean holds an ArrayList of ContentBean rows, each naming a corp with a
 * delivery weight, delivery quantity, material spec and pound number. There is no summary or
 * paging field, only the rows.
 */
package com.dorbelia.tma.goods.bean.agent.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.ArrayList;

public class TransitRestResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Declared as ArrayList, so setContent rejects other List types and getContent returns an
         * ArrayList without a cast.
         */
        private ArrayList<ContentBean> content;

        public ArrayList<ContentBean> getContent() {
            return content;
        }

        public void setContent(ArrayList<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            private String corpName;
            /**
             * Weight and quantity are Strings; adding them up, for example 3.2 and 4.8 to get 8.0,
             * requires parsing, and an unparsable value is left for the caller to handle.
             */
            private String deliveryWeight;
            private String deliveryQty;
            private String materialSpec;
            /**
             * poundNum is a plain String with no format check.
             */
            private String poundNum;

            public String getCorpName() {
                return corpName;
            }

            public void setCorpName(String corpName) {
                this.corpName = corpName;
            }

            public String getDeliveryWeight() {
                return deliveryWeight;
            }

            public void setDeliveryWeight(String deliveryWeight) {
                this.deliveryWeight = deliveryWeight;
            }

            public String getDeliveryQty() {
                return deliveryQty;
            }

            public void setDeliveryQty(String deliveryQty) {
                this.deliveryQty = deliveryQty;
            }

            public String getMaterialSpec() {
                return materialSpec;
            }

            public void setMaterialSpec(String materialSpec) {
                this.materialSpec = materialSpec;
            }

            public String getPoundNum() {
                return poundNum;
            }

            public void setPoundNum(String poundNum) {
                this.poundNum = poundNum;
            }
        }
    }
}
