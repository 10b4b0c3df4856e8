/*
 * data is a plain list of entries rather than a paged wrapper with a last flag, and each entry
 * exposes only a brokerMenuId string.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/user/broker/queryAllBrokerMenu.
 */
public class AllBrokerMenuResponse extends BaseResposeBean {

    /**
     * Nothing initializes the list, so it may be null as well as empty.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String brokerMenuId;

        public String getBrokerMenuId() {
            return brokerMenuId;
        }
    }
}
