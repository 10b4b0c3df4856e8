/*
 * Request bean pairing a tblId with a defaultFlag, both Strings fixed by the constructor; the
 * flag's allowed values are not checked here.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class LoansCardDefaultRequest extends BaseRequestBean {

    private String tblId;
    private String defaultFlag;

    public LoansCardDefaultRequest(String tblId, String defaultFlag) {
        this.tblId = tblId;
        this.defaultFlag = defaultFlag;
    }
}
