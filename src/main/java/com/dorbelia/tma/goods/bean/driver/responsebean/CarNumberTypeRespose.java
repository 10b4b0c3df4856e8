/*
 * Holds a list of DataBean entries. DataBean declares no fields, so an entry tells only that it is
 * in the list.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/base/vehicleLicense/l.
 */
public class CarNumberTypeRespose extends BaseResposeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
