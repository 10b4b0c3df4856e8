/*
 * Carries a single loginName, set only in the constructor, with no accessor to read or change it.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class MyZzUserDetailRequest extends BaseRequestBean {

    private String loginName;

    public MyZzUserDetailRequest(String loginName) {
        this.loginName = loginName;
    }
}
