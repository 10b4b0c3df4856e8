/*
 * Holds one page of entries plus a last flag. Each entry carries an id, a station name and
 * address, a distance and a unit price.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of merchantProductType/pageQuery.
 */
public class PageQueryListResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.ContentBean> content;
        /**
         * Primitive boolean read through isLast; when absent it reads as false.
         */
        private boolean last;

        public List<DataBean.ContentBean> getContent() {
            return content;
        }

        public boolean isLast() {
            return last;
        }

        public static class ContentBean {

            private String merchantProductTypeId;
            private String stationName;
            private String stationAddress;
            /**
             * distance and unitPrice are Strings, so sorting or arithmetic on them needs parsing,
             * and a null or non-numeric value must be handled first.
             */
            private String distance;
            private String unitPrice;

            public String getMerchantProductTypeId() {
                return merchantProductTypeId;
            }

            public String getStationName() {
                return stationName;
            }

            public String getStationAddress() {
                return stationAddress;
            }

            public String getDistance() {
                return distance;
            }

            public String getUnitPrice() {
                return unitPrice;
            }
        }
    }
}
