/*
 * Carries one JYunShuDanContent record as data, the same type that fills the
 * DiaoDuHuoYuanListResponse content list.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/business/trans/findTransDetails, pro/business/trans/findTransferDetails.
 */
public class DiaoDuHuoYuanDetailResponse extends BaseResposeBean {

    private JYunShuDanContent data;

    public JYunShuDanContent getData() {
        return data;
    }
}
