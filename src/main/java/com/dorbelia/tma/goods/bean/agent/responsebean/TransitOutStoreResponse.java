/*
 * Holds a server reply whose payload is a list of out-store records. Each record carries the corp
 * name, the material category, spec and quantity, the delivery quantity and weight, dispatch and
 * in-store times, and source vehicle, pound number and driver phone. Like TransitInStoreResponse,
 * it only stores strings and performs no parsing or checks. The two record types share six field
 * names but are distinct classes, so one cannot be passed where the other is expected.
 */
package com.dorbelia.tma.goods.bean.agent.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

public class TransitOutStoreResponse extends BaseResposeBean {

    /**
     * Null until setData is called, so readers must guard against null as well as an empty list.
     */
    private List<Data> data;


    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Declared static, so records can be created without an outer response instance.
     */
    public static class Data {

        private String corpName;
        /**
         * Delivery quantity and weight are strings, so arithmetic on them needs parsing and must
         * cope with null or non-numeric text.
         */
        private String deliveryQty;
        private String deliveryWeight;
        /**
         * dispatchTime and inStoreTime are separate raw strings. Nothing checks that one comes
         * before the other.
         */
        private String dispatchTime;
        private String inStoreTime;
        private String materialCategory;
        private String materialQty;
        private String materialSpec;
        /**
         * The three source fields are independent strings. Any of them may be null, and none is
         * checked against the others.
         */
        private String sourceDriverPhone;
        private String sourcePoundNum;
        private String sourceVehicleNum;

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

        public String getDispatchTime() {
            return dispatchTime;
        }

        public void setDispatchTime(String dispatchTime) {
            this.dispatchTime = dispatchTime;
        }

        public String getInStoreTime() {
            return inStoreTime;
        }

        public void setInStoreTime(String inStoreTime) {
            this.inStoreTime = inStoreTime;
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

        public String getSourceDriverPhone() {
            return sourceDriverPhone;
        }

        public void setSourceDriverPhone(String sourceDriverPhone) {
            this.sourceDriverPhone = sourceDriverPhone;
        }

        public String getSourcePoundNum() {
            return sourcePoundNum;
        }

        public void setSourcePoundNum(String sourcePoundNum) {
            this.sourcePoundNum = sourcePoundNum;
        }

        public String getSourceVehicleNum() {
            return sourceVehicleNum;
        }

        public void setSourceVehicleNum(String sourceVehicleNum) {
            this.sourceVehicleNum = sourceVehicleNum;
        }
    }
}
