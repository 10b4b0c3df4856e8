/*
 * Holds a list of catalog entries on top of the base response fields. Each entry has a catalog id
 * and name, a robbing string and a long named second.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/business/publish/carrier/getDqPushCatalogList.
 */
public class DQResoureListResponse extends BaseResposeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String catalogId;
        private String robbing;

        public String getCatalogId() {
            return catalogId;
        }

        public String getRobbing() {
            return robbing;
        }

        private String catalogName;

        public String getCatalogName() {
            return catalogName;
        }

        /**
         * As a primitive long, second reads 0 when never set, which looks the same as a real zero.
         */
        private long second;

        public long getSecond() {
            return second;
        }
    }
}
