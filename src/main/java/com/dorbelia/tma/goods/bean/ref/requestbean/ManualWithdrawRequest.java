/*
 * Request bean wrapping a list of shareCapitalIds. The constructor keeps the caller's list itself,
 * so later edits to that list show up here.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

import java.util.List;

public class ManualWithdrawRequest extends BaseRequestBean {

    private List<String> shareCapitalIds;

    public ManualWithdrawRequest(List<String> shareCapitalIds) {
        this.shareCapitalIds = shareCapitalIds;
    }
}
