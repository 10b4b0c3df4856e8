/*
 * Pairs a qrcode id with a remark as a mutable request body; both start null and are set only
 * through the setters, with no validation.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class PublishQrcodeUpdateRequest extends BaseRequestBean {

    private String qrcodeId;
    private String remark;

    public String getQrcodeId() {
        return qrcodeId;
    }

    public void setQrcodeId(String qrcodeId) {
        this.qrcodeId = qrcodeId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
