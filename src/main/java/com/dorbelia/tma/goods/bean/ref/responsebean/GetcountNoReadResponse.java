/*
 * Holds a list of unread counts, one entry per colType with its total.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/user/message/countNoRead.
 */
public class GetcountNoReadResponse extends BaseResposeBean {

    /**
     * The list may be null rather than empty if data was never set, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String colType;
        /**
         * As a primitive int, total defaults to 0 when unset.
         */
        private int total;

        public String getColType() {
            return colType;
        }

        public int getTotal() {
            return total;
        }
    }
}
