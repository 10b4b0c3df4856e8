/*
 * Paging request in which the constructor sets page and size, and either can be changed afterwards
 * through its setter.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class BankAccountManagementRequest extends BaseRequestBean {

    private int sizePerPage;
    private int page;

    /**
     * Takes page first and then size, the reverse of the size-first constructors of the other
     * paging requests shown here.
     */
    public BankAccountManagementRequest(int page, int sizePerPage) {
        this.page = page;
        this.sizePerPage = sizePerPage;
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
