/*
 * Models a reply whose data is a plain list of strings, null until set.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pts/dict/queryDictByKey.
 */
public class YiChangShangBaoListResponse extends BaseResposeBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
