/*
 * Describes one paged query for driver records, with the page size, page number and driver type
 * all set by the constructor.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

/**
 * 类描述：查询司机补充信息请求
 */
public class QueryDriverPageRequest extends BaseRequestBean {

    /**
     * 每页的显示记录数
     */
    int sizePerPage;
    /**
     * 要查询第几页的记录
     */
    int page;

    //司机类型：单，车，经纪人
    String cardType;

    /**
     * cardType has no setter or getter, so this constructor is the only place it is given a value.
     */
    public QueryDriverPageRequest(int sizePerPage, int page, String cardType) {
        this.sizePerPage = sizePerPage;
        this.page = page;
        this.cardType = cardType;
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
