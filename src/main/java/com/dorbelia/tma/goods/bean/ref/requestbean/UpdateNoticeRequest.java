/*
 * Carries the column type, message ID and read flag of a notice update, set only through the
 * constructor.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class UpdateNoticeRequest extends BaseRequestBean {
    private String colType;
    private String gtMesId;
    private String readFlag;

    public UpdateNoticeRequest(String colType, String seqId, String readFlag) {
        this.colType = colType;
        // The constructor's seqId argument is stored under the name gtMesId.
        this.gtMesId = seqId;
        this.readFlag = readFlag;
    }
}
