/*
 * Wraps one QR code key string passed to the constructor, with no accessor to read or change it.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class QrcodeLoginRequest extends BaseRequestBean {

    private String qrCodeKey;

    public QrcodeLoginRequest(String qrCodeKey) {
        this.qrCodeKey = qrCodeKey;
    }
}
