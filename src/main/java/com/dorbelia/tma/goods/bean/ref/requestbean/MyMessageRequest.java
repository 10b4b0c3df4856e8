/*
 * Request bean built in one step from a colType, a page size, a page number and a sendType. The
 * constructor stores each value as given, without range checks.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class MyMessageRequest extends BaseRequestBean {

    private String colType;
    private int sizePerPage;
    private int page;
    private String sendType;

    public MyMessageRequest(String colType, int sizePerPage, int page, String sendType) {
        this.colType = colType;
        this.sizePerPage = sizePerPage;
        this.page = page;
        this.sendType = sendType;
    }
}
