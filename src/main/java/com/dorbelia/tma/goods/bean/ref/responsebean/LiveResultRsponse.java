/*
 * Wraps one DataBean holding two strings, result and msg; with no setters or constructor, both
 * stay null until the object is filled from outside, so check for null before use.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of lifeVerification/getResult.
 */
public class LiveResultRsponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String msg;
        private String result;

        public String getMsg() {
            return msg;
        }

        public String getResult() {
            return result;
        }
    }
}
