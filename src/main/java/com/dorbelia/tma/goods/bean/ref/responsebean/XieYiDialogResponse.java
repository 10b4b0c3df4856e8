/*
 * Models a reply whose data is a bare int, which reads 0 when never set.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

/**
 * Response of pro/user/agreement/checkAgmFlag.
 */
public class XieYiDialogResponse extends BaseResposeBean {

    private int data;

    public int getData() {
        return data;
    }
}
