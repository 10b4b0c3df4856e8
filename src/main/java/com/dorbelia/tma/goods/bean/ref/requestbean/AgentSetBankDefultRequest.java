/*
 * Carries only the tblId of a card, set once in the constructor and with no getter.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class AgentSetBankDefultRequest extends BaseRequestBean {

    private String tblId;

    public AgentSetBankDefultRequest(String tblId) {
        this.tblId = tblId;
    }
}
