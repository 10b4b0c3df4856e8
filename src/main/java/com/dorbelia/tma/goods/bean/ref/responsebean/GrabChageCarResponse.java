package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/query/driverUsedVehicle/driverUsedVehicleListAll: the vehicles the driver has
 * used, to pick the one carrying a grabbed order.
 */
public class GrabChageCarResponse extends BaseResposeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String vehicleId;
        private String vehicleNum;

        public String getVehicleId() {
            return vehicleId;
        }

        public String getVehicleNum() {
            return vehicleNum;
        }
    }
}
