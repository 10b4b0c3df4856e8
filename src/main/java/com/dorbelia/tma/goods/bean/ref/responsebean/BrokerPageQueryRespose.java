package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/broker/pageQuery.
 */
public class BrokerPageQueryRespose extends BaseResposeBean {

    public static class Data {

        public static class Content {

            private String brokerName;
            private String phone;

            public String getBrokerName() {
                return brokerName;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
