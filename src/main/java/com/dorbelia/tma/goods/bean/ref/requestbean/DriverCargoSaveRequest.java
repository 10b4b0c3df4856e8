/*
 * Request bean wrapping a list of catalog entries, each a nested DataBean that pairs a catalogId
 * with a catalogName.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

import java.util.List;

public class DriverCargoSaveRequest extends BaseRequestBean {

    private List<DataBean> data;

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * request; it is null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String catalogId;
        private String catalogName;

        public String getCatalogId() {
            return catalogId;
        }

        public void setCatalogId(String catalogId) {
            this.catalogId = catalogId;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }
    }
}
