/*
 * Carries one qrcode id string, set only in the constructor, with no getter or setter to read or
 * change it.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class PublishQrcodeDelRequest extends BaseRequestBean {

    private String qrcodeId;

    public PublishQrcodeDelRequest(String qrcodeId) {
        this.qrcodeId = qrcodeId;
    }
}
