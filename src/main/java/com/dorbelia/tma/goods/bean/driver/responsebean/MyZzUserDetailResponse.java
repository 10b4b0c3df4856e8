/*
 * Holds a reply whose payload is a single object carrying one id string, read through getData and
 * then getId.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of merchantUser/phone.
 */
public class MyZzUserDetailResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
