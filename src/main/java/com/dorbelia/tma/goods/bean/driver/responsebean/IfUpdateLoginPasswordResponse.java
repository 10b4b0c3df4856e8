/*
 * Wraps a single updateStatus string inside data. Reading it takes getData().getUpdateStatus(),
 * which throws a NullPointerException if data is null.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/ifUpdateLoginPassword.
 */
public class IfUpdateLoginPasswordResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String updateStatus;

        public String getUpdateStatus() {
            return updateStatus;
        }
    }
}
