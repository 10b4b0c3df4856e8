/*
 * Mutable request bean holding a deliveryId, a tblId, and a verifyMode with its verifyCode, each
 * filled through its setter before the object is used. Any field left unset stays null.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class DDDChangeYinHangKaRequest extends BaseRequestBean {

    private String deliveryId;
    private String tblId;
    /**
     * verifyMode and verifyCode are independent strings here, and nothing enforces that both are
     * set together.
     */
    private String verifyMode;
    private String verifyCode;

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getTblId() {
        return tblId;
    }

    public void setTblId(String tblId) {
        this.tblId = tblId;
    }

    public String getVerifyMode() {
        return verifyMode;
    }

    public void setVerifyMode(String verifyMode) {
        this.verifyMode = verifyMode;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
