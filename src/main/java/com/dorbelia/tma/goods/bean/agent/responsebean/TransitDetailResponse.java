/*
 * Response for a list of transit rows plus one summary. DataBean holds an AllBean with a
 * vehicleCount and a content list of ContentBean rows; each row ties a delivery to a vehicle, a
 * catalog, a mid address and a pound number, with quantities, weights, and an in/out store time
 * and status. Every row value is a String, so the class never parses or totals anything, and
 * counts, weights and times reach callers exactly as they were set.
 */
package com.dorbelia.tma.goods.bean.agent.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.ArrayList;

public class TransitDetailResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * all is a single summary object, not a list; nothing here checks its vehicleCount against
         * the number of content rows.
         */
        private AllBean all;
        /**
         * content is declared as ArrayList rather than List, so setContent accepts only an
         * ArrayList and callers get ArrayList methods without a cast.
         */
        private ArrayList<ContentBean> content;

        public AllBean getAll() {
            return all;
        }

        public void setAll(AllBean all) {
            this.all = all;
        }

        public ArrayList<ContentBean> getContent() {
            return content;
        }

        public void setContent(ArrayList<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            private String deliveryId;
            private String spellListNum;
            /**
             * Ids and their display names come in pairs, catalogId with catalogName and midAddrId
             * with midAddrName; nothing here keeps a pair consistent when only one side is set.
             */
            private String catalogId;
            private String vehicleId;
            private String midAddrId;
            /**
             * materialQty, totalWeight, totalQty and totalCars are Strings; summing across rows,
             * for example weights 12.5 and 8 to give 20.5, means parsing each one, and a blank or
             * non-numeric value is left for the caller to handle.
             */
            private String materialQty;
            /**
             * inOutStoreTime is a String, unlike the long times in the other responses here, so
             * its format is whatever value was set.
             */
            private String inOutStoreTime;
            /**
             * storeStatus is a free String; no values are checked here.
             */
            private String storeStatus;
            private String vehicleNum;
            private String midAddrName;
            private String catalogName;
            private String totalWeight;
            private String totalQty;
            private String poundNum;
            private String totalCars;

            public String getDeliveryId() {
                return deliveryId;
            }

            public void setDeliveryId(String deliveryId) {
                this.deliveryId = deliveryId;
            }

            public String getSpellListNum() {
                return spellListNum;
            }

            public void setSpellListNum(String spellListNum) {
                this.spellListNum = spellListNum;
            }

            public String getCatalogId() {
                return catalogId;
            }

            public void setCatalogId(String catalogId) {
                this.catalogId = catalogId;
            }

            public String getVehicleId() {
                return vehicleId;
            }

            public void setVehicleId(String vehicleId) {
                this.vehicleId = vehicleId;
            }

            public String getMidAddrId() {
                return midAddrId;
            }

            public void setMidAddrId(String midAddrId) {
                this.midAddrId = midAddrId;
            }

            public String getMaterialQty() {
                return materialQty;
            }

            public void setMaterialQty(String materialQty) {
                this.materialQty = materialQty;
            }

            public String getInOutStoreTime() {
                return inOutStoreTime;
            }

            public void setInOutStoreTime(String inOutStoreTime) {
                this.inOutStoreTime = inOutStoreTime;
            }

            public String getStoreStatus() {
                return storeStatus;
            }

            public void setStoreStatus(String storeStatus) {
                this.storeStatus = storeStatus;
            }

            public String getVehicleNum() {
                return vehicleNum;
            }

            public void setVehicleNum(String vehicleNum) {
                this.vehicleNum = vehicleNum;
            }

            public String getMidAddrName() {
                return midAddrName;
            }

            public void setMidAddrName(String midAddrName) {
                this.midAddrName = midAddrName;
            }

            public String getCatalogName() {
                return catalogName;
            }

            public void setCatalogName(String catalogName) {
                this.catalogName = catalogName;
            }

            public String getTotalWeight() {
                return totalWeight;
            }

            public void setTotalWeight(String totalWeight) {
                this.totalWeight = totalWeight;
            }

            public String getTotalQty() {
                return totalQty;
            }

            public void setTotalQty(String totalQty) {
                this.totalQty = totalQty;
            }

            public String getPoundNum() {
                return poundNum;
            }

            public void setPoundNum(String poundNum) {
                this.poundNum = poundNum;
            }

            public String getTotalCars() {
                return totalCars;
            }

            public void setTotalCars(String totalCars) {
                this.totalCars = totalCars;
            }
        }

        public static class AllBean {

            /**
             * vehicleCount is also a String, so showing it needs no parsing but any arithmetic
             * does.
             */
            private String vehicleCount;

            public String getVehicleCount() {
                return vehicleCount;
            }

            public void setVehicleCount(String vehicleCount) {
                this.vehicleCount = vehicleCount;
            }
        }
    }
}
