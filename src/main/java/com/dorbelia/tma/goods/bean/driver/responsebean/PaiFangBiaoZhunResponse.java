/*
 * Holds a reply whose payload is a list of entries, each exposing only one name string, so callers
 * walk getData and read getLvesName on each entry.
 */
package com.dorbelia.tma.goods.bean.driver.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/user/vehicle/getLvesDesc.
 */
public class PaiFangBiaoZhunResponse extends BaseResposeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String lvesName;

        public String getLvesName() {
            return lvesName;
        }
    }
}
