/*
 * Request bean holding one flyOrderId, fixed at construction; the class defines no getter or
 * setter.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class FlyOrderOperateRequest extends BaseRequestBean {

    private String flyOrderId;

    public FlyOrderOperateRequest(String flyOrderId) {
        this.flyOrderId = flyOrderId;
    }
}
