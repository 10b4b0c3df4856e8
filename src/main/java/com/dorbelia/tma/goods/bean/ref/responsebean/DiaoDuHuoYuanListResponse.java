/*
 * Wraps a list of JYunShuDanContent records under data.transOut.content, with a broker name and
 * phone given once beside the list.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/business/trans/searchList.
 */
public class DiaoDuHuoYuanListResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String brokerName;
        private String brokerPhone;
        private TransOutBean transOut;

        public String getBrokerName() {
            return brokerName;
        }

        public String getBrokerPhone() {
            return brokerPhone;
        }

        public TransOutBean getTransOut() {
            return transOut;
        }

        public static class TransOutBean {

            /**
             * Reaching a record passes three references, data, transOut and content, and any of
             * them may be null when absent.
             */
            private List<JYunShuDanContent> content;

            public List<JYunShuDanContent> getContent() {
                return content;
            }
        }
    }
}
