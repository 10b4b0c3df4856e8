/*
 * Holds paging values and a commentLevel filter, each with a getter and a setter. A new instance
 * has page and sizePerPage at 0 and commentLevel null until the setters run.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class EvaluateListRequest extends BaseRequestBean {

    private int page;
    private int sizePerPage;
    private String commentLevel;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSizePerPage() {
        return sizePerPage;
    }

    public void setSizePerPage(int sizePerPage) {
        this.sizePerPage = sizePerPage;
    }

    public String getCommentLevel() {
        return commentLevel;
    }

    public void setCommentLevel(String commentLevel) {
        this.commentLevel = commentLevel;
    }
}
