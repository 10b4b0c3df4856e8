/*
 * Mutable request bean for one qrcodeId with paging settings, a page size and a page number, each
 * set through its setter.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class MergePromoteDetailRequest extends BaseRequestBean {

    private String qrcodeId;
    /**
     * Both paging ints default to 0 when never set, and no lower bound is enforced.
     */
    private int sizePerPage;
    private int page;

    public String getQrcodeId() {
        return qrcodeId;
    }

    public void setQrcodeId(String qrcodeId) {
        this.qrcodeId = qrcodeId;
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
