/*
 * Exposes four strings through getData: a path, a code, a sign and a timestamp; none is assigned
 * here, so each is null unless filled from outside.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of lifeVerification/getHtml/fj.
 */
public class LiveHtmlRsponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String htmlPath;
        private String lifeCode;
        private String sign;
        /**
         * timestamp is a String, not a number, so any time arithmetic needs parsing first.
         */
        private String timestamp;

        public String getHtmlPath() {
            return htmlPath;
        }

        public String getLifeCode() {
            return lifeCode;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
