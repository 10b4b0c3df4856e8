/*
 * Models a reply carrying one data object with two strings, a tab and a title; both read null
 * until set.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pub/base/newsConsultation/tabName.
 */
public class TabNameResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String tab;
        private String title;

        public String getTab() {
            return tab;
        }

        public String getTitle() {
            return title;
        }
    }
}
