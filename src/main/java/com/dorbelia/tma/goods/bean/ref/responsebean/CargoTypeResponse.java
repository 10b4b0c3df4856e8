/*
 * Holds the cargo catalog list, one DataBean per catalog entry.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pub/base/catalog/l.
 */
public class CargoTypeResponse extends BaseResposeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String catalogName;
        private String catalogId;
        /**
         * This is the only field with a setter. It holds selection state the app can flip after
         * parsing, and it starts false when the reply omits it.
         */
        private boolean select;

        public String getCatalogName() {
            return catalogName;
        }

        public String getCatalogId() {
            return catalogId;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
