/*
 * Exposes the role strings of a login response as a list inside DataBean.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of login.
 */
public class LoginResponse extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the payload omits it, and returned without copying, so edits through the
         * getter change this bean.
         */
        private List<String> roles;

        public List<String> getRoles() {
            return roles;
        }
    }
}
