package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/business/publish/carrier/quotePublishList: a page of the broker's quotes, each the goods source
 * quoted for with the price quoted (quotePrice).
 */
public class BaoJiaResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ContentBean> content;
        private boolean last;

        public List<ContentBean> getContent() {
            return content;
        }

        public boolean isLast() {
            return last;
        }
    }

    public static class ContentBean extends ResourceRobListResponse.DataBean.ContentBean {

        private String quotePrice;

        public String getQuotePrice() {
            return quotePrice;
        }
    }
}
