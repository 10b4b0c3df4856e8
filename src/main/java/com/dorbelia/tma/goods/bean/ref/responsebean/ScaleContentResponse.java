/*
 * Models a reply whose data is a list of entries, each with a number and two net weights kept as
 * strings; nothing here converts or checks them.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/business/delivery/poundRecognizeResultList.
 */
public class ScaleContentResponse extends BaseResposeBean {

    public static class DataBean {

        private String poundNum;
        private String weightNet;
        private String weightNetOther;

        public String getPoundNum() {
            return poundNum;
        }

        public String getWeightNet() {
            return weightNet;
        }

        public String getWeightNetOther() {
            return weightNetOther;
        }
    }

    /**
     * Stays null until something assigns it, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }
}
