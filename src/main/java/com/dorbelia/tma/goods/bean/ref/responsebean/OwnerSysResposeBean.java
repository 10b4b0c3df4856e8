/*
 * Wraps a single string, userPhone, in DataBean; data and userPhone are both null until filled
 * from outside, so check both before use.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of user/sysUser/findOwnerSysUser/{ownerId}.
 */
public class OwnerSysResposeBean extends BaseResposeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String userPhone;

        public String getUserPhone() {
            return userPhone;
        }
    }
}
