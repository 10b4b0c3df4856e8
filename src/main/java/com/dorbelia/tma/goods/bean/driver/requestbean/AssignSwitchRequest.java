/*
 * Wraps one status string, set only through the constructor and never exposed by a getter.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class AssignSwitchRequest extends BaseRequestBean {

    private String status;

    public AssignSwitchRequest(String status) {
        this.status = status;
    }
}
