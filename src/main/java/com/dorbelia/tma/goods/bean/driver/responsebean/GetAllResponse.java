/*
 * Holds point balances under data: directionalPoints and freePoints as strings, and totalPoints as
 * a double.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of point/user/latest/.
 */
public class GetAllResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String directionalPoints;
        private String freePoints;
        /**
         * totalPoints is the only numeric field. Nothing here checks that it equals the sum of the
         * two string balances.
         */
        private double totalPoints;

        public String getDirectionalPoints() {
            return directionalPoints;
        }

        public String getFreePoints() {
            return freePoints;
        }

        public double getTotalPoints() {
            return totalPoints;
        }
    }
}
