/*
 * Returns a list of entries that each hold only a catalogId string, with no catalog name or other
 * detail.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/user/driverCatalog/l.
 */
public class DriverSelectCargoResponse extends BaseResposeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String catalogId;

        public String getCatalogId() {
            return catalogId;
        }
    }
}
