/*
 * Pairs a tblId with a verifyCode. The constructor sets both once, and no method reads or changes
 * them afterwards.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class AgentSetBankDefultWithCodeRequest extends BaseRequestBean {

    private String tblId;
    private String verifyCode;

    public AgentSetBankDefultWithCodeRequest(String tblId, String verifyCode) {
        this.tblId = tblId;
        this.verifyCode = verifyCode;
    }
}
