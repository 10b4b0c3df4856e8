/*
 * Carries one transId string, set by the constructor and never read back in this class.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class CancleYunShuDanRequest extends BaseRequestBean {

    private String transId;

    public CancleYunShuDanRequest(String transId) {
        this.transId = transId;
    }
}
