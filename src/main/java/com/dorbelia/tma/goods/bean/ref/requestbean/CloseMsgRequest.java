/*
 * Request bean carrying a single smsTempId, fixed at construction since the class has no setter or
 * getter.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class CloseMsgRequest extends BaseRequestBean {

    private String smsTempId;

    public CloseMsgRequest(String smsTempId) {
        this.smsTempId = smsTempId;
    }
}
