package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

/**
 * The card to delete (tblId) with the SMS code of the deletion.
 */
public class AgentUnbindBankCardsRequest extends BaseRequestBean {

    private String tblId;
    private String verifyCode;

    public AgentUnbindBankCardsRequest(String tblId, String verifyCode) {
        this.tblId = tblId;
        this.verifyCode = verifyCode;
    }
}
