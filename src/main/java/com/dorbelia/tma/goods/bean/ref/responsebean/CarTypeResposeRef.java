/*
 * Holds the list of vehicle styles, each with a name, a code and a flag.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/base/vehicleStyle/l.
 */
public class CarTypeResposeRef extends BaseResposeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String vehicleStyleName;
        private String vehicleStyleCode;
        /**
         * The flag is kept as text like the other fields. No value set is enforced, and it reads
         * null when absent.
         */
        private String dangerousFlag;

        public String getVehicleStyleName() {
            return vehicleStyleName;
        }

        public String getVehicleStyleCode() {
            return vehicleStyleCode;
        }

        public String getDangerousFlag() {
            return dangerousFlag;
        }
    }
}
