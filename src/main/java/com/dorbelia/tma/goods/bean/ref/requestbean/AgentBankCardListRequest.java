/*
 * Pages through the cards of one virtual account. The constructor fixes the account id, which has
 * no getter or setter, while page and size can be changed later through their setters.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class AgentBankCardListRequest extends BaseRequestBean {

    private String virtualAccountId;
    private int sizePerPage;
    private int page;

    /**
     * Arguments come in the order page, size, id, so swapping the two ints still compiles and
     * silently changes the request.
     */
    public AgentBankCardListRequest(int page, int sizePerPage, String virtualAccountId) {
        this.page = page;
        this.sizePerPage = sizePerPage;
        this.virtualAccountId = virtualAccountId;
    }

    public int getSizePerPage() {
        return sizePerPage;
    }

    public void setSizePerPage(int sizePerPage) {
        this.sizePerPage = sizePerPage;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
