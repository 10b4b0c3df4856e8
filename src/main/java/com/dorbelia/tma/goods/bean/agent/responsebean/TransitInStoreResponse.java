/*
 * Holds a server reply whose payload is a list of in-store records. Each record is a flat set of
 * string fields with plain getters and setters. Nothing here parses or checks the values, so
 * quantities, weights, times and status stay strings. Any conversion or validation is left to the
 * code that reads the records.
 */
package com.dorbelia.tma.goods.bean.agent.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

public class TransitInStoreResponse extends BaseResposeBean {

    /**
     * Stays null until setData is called. Callers must handle both a null list and an empty one
     * before iterating.
     */
    private List<Data> data;


    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Declared static, so a record needs no enclosing TransitInStoreResponse instance and can be
     * built on its own.
     */
    public static class Data {

        private String corpName;
        /**
         * Quantities and the weight are kept as text. Summing, comparing or sorting them needs
         * parsing first, and that code must handle null or non-numeric strings.
         */
        private String deliveryQty;
        private String deliveryWeight;
        /**
         * The completion time is raw text with no format imposed here. Ordering records by it is a
         * string comparison unless the caller parses it.
         */
        private String finishTime;
        private String materialCategory;
        private String materialQty;
        private String materialSpec;
        private String storeStatus;


        public String getCorpName() {
            return corpName;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public String getDeliveryQty() {
            return deliveryQty;
        }

        public void setDeliveryQty(String deliveryQty) {
            this.deliveryQty = deliveryQty;
        }

        public String getDeliveryWeight() {
            return deliveryWeight;
        }

        public void setDeliveryWeight(String deliveryWeight) {
            this.deliveryWeight = deliveryWeight;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public String getMaterialCategory() {
            return materialCategory;
        }

        public void setMaterialCategory(String materialCategory) {
            this.materialCategory = materialCategory;
        }

        public String getMaterialQty() {
            return materialQty;
        }

        public void setMaterialQty(String materialQty) {
            this.materialQty = materialQty;
        }

        public String getMaterialSpec() {
            return materialSpec;
        }

        public void setMaterialSpec(String materialSpec) {
            this.materialSpec = materialSpec;
        }

        public String getStoreStatus() {
            return storeStatus;
        }

        public void setStoreStatus(String storeStatus) {
            this.storeStatus = storeStatus;
        }
    }
}
