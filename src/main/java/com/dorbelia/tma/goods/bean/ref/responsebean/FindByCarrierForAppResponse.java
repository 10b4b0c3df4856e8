/*
 * Returns a list of addresses, each reduced to an addrId and a shortName, with no full address
 * text or other detail.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of business/publishAddr/findByCarrierForApp.
 */
public class FindByCarrierForAppResponse extends BaseResposeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The list keeps entries as received; nothing here removes duplicate addrId values.
         */
        private String addrId;
        private String shortName;

        public String getAddrId() {
            return addrId;
        }

        public String getShortName() {
            return shortName;
        }
    }
}
