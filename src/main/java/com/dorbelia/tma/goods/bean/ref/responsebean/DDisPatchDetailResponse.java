/*
 * Carries one DDisPatchContent record as data, the same type each DispatchListResponse list entry
 * holds.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/business/delivery/get.
 */
public class DDisPatchDetailResponse extends BaseResposeBean {

    private DDisPatchContent data;

    public DDisPatchContent getData() {
        return data;
    }
}
