/*
 * Holds home page data: a loan flag string and a poster's picture path and link.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of homePage/r.
 */
public class HomePageResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * loanFlag is text, not a boolean, and reads null when unset.
         */
        private String loanFlag;
        private String posterPicPath;
        private String posterUrl;

        public String getLoanFlag() {
            return loanFlag;
        }

        public String getPosterPicPath() {
            return posterPicPath;
        }

        public String getPosterUrl() {
            return posterUrl;
        }
    }
}
