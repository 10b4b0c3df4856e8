package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/business/publish/carrier/carrierPreferredPublishList, pro/business/publish/carrier/carrierPublishListForApp.
 */
public class ResourceRobListResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.ContentBean> content;
        private boolean last;

        public List<DataBean.ContentBean> getContent() {
            return content;
        }

        public boolean isLast() {
            return last;
        }

        /**
         * An entry of the list: the same fields as an entry of the scan list.
         */
        public static class ContentBean extends ScanRobListResponse.DataBean {
        }
    }
}
