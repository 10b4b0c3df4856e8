/*
 * Request bean carrying one tblId, fixed by the constructor and exposed by no accessor.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class OpenMsgRequest extends BaseRequestBean {

    private String tblId;

    public OpenMsgRequest(String tblId) {
        this.tblId = tblId;
    }
}
