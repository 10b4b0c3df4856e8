/*
 * Request bean holding a row range and a deliveryStatus filter, all fixed by the constructor.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class DispatchListRequest2 extends BaseRequestBean {

    private int fromRow;
    private int toRow;
    private String deliveryStatus;

    /**
     * Stores fromRow and toRow exactly as given, with no check on their order or sign.
     */
    public DispatchListRequest2(int fromRow, int toRow, String deliveryStatus) {
        this.fromRow = fromRow;
        this.toRow = toRow;
        this.deliveryStatus = deliveryStatus;
    }
}
