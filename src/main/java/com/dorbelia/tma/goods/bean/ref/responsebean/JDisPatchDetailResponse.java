/*
 * Returns one order's full fields as a JDisPatchContent in data, null when unset.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/business/delivery/get.
 */
public class JDisPatchDetailResponse extends BaseResposeBean {

    private JDisPatchContent data;

    public JDisPatchContent getData() {
        return data;
    }
}
