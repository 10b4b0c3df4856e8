/*
 * Mutable paging request bean holding a page size and a page number, both ints.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class GpsFeeInfoRequest extends BaseRequestBean {

    /**
     * Ints default to 0, so a request whose setters are never called sends zero for both values.
     */
    private int sizePerPage;
    private int page;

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
