/*
 * Response with a DataBean holding a List of ContentBean vehicle rows, each with a vehicle number,
 * type, tonnage and id. There is no paging or summary field, and no value is converted.
 */
package com.dorbelia.tma.goods.bean.agent.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

public class TransportTruckChooseResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            private String vehicleNum;
            private String vehicleType;
            /**
             * tonnage is a String, so filtering rows by load, for example keeping those at 30 or
             * above, needs parsing first, and a blank value is left for the caller to handle.
             */
            private String tonnage;
            /**
             * vehicleId and vehicleNum are separate Strings; nothing links or validates them.
             */
            private String vehicleId;

            public String getVehicleNum() {
                return vehicleNum;
            }

            public void setVehicleNum(String vehicleNum) {
                this.vehicleNum = vehicleNum;
            }

            public String getVehicleType() {
                return vehicleType;
            }

            public void setVehicleType(String vehicleType) {
                this.vehicleType = vehicleType;
            }

            public String getTonnage() {
                return tonnage;
            }

            public void setTonnage(String tonnage) {
                this.tonnage = tonnage;
            }

            public String getVehicleId() {
                return vehicleId;
            }

            public void setVehicleId(String vehicleId) {
                this.vehicleId = vehicleId;
            }
        }
    }
}
