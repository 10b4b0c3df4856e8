/*
 * Carries one page of a vehicle search. The payload object wraps a content list, and each entry
 * describes a vehicle with several ids, a status, a type, a tonnage, contact details and two
 * flags, all as strings.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/user/broker/vehicle/search/page.
 */
public class VehicleFormResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Written as DataBean.ContentBean, though the plain nested name ContentBean resolves to
         * the same class here.
         */
        private List<DataBean.ContentBean> content;

        public List<DataBean.ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {

            /**
             * vehicleId, vehicleNum and vehicleNo are three separate fields, and nothing here ties
             * one to another, so a caller must read the one it needs by name.
             */
            private String vehicleId;
            private String valStatus;
            private String contactMobile;
            private String vehicleType;
            /**
             * Tonnage is text, so sorting or summing it needs parsing first, which fails on null
             * or non-numeric values.
             */
            private String tonnage;
            private String vehicleNum;
            private String contactPerson;
            /**
             * Both flags are strings with no fixed set of values checked in this class.
             */
            private String tycCheckFlag;
            private String vehicleNo;
            private String onRoadFlag;

            public String getVehicleId() {
                return vehicleId;
            }

            public String getValStatus() {
                return valStatus;
            }

            public String getContactMobile() {
                return contactMobile;
            }

            public String getVehicleType() {
                return vehicleType;
            }

            public String getTonnage() {
                return tonnage;
            }

            public String getVehicleNum() {
                return vehicleNum;
            }

            public String getContactPerson() {
                return contactPerson;
            }

            public String getTycCheckFlag() {
                return tycCheckFlag;
            }

            public String getVehicleNo() {
                return vehicleNo;
            }

            public String getOnRoadFlag() {
                return onRoadFlag;
            }
        }
    }
}
