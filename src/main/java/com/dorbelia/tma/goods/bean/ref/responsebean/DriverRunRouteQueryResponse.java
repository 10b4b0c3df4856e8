/*
 * Lists routes under data.content, each with a route id, start and end places and a company name.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/user/driverRoute/l.
 */
public class DriverRunRouteQueryResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both data and content may be null when absent; check each before iterating.
         */
        private List<DataBean.ContentBean> content;

        public List<DataBean.ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {

            /**
             * routeId is a string; nothing here checks that ids are unique across the list.
             */
            private String routeId;
            private String startPlace;
            private String endPlace;
            private String companyName;

            public String getRouteId() {
                return routeId;
            }

            public String getStartPlace() {
                return startPlace;
            }

            public String getEndPlace() {
                return endPlace;
            }

            public String getCompanyName() {
                return companyName;
            }
        }
    }
}
