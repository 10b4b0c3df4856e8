/*
 * Page number and page size for a list query, fixed by the constructor, which accepts any int,
 * zero or negative included, without checks.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class PublishQrcodeListRequest extends BaseRequestBean {

    private int page;
    private int sizePerPage;

    public PublishQrcodeListRequest(int page, int sizePerPage) {
        this.page = page;
        this.sizePerPage = sizePerPage;
    }
}
