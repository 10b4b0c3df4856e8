/*
 * Sends a vehicle audit id and a card type, both primitive ints set once in the constructor.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class CancelAuditDriverRequest extends BaseRequestBean {

    private int vehicleAuditId;
    private int cardType;

    public CancelAuditDriverRequest(int vehicleAuditId, int cardType) {
        this.vehicleAuditId = vehicleAuditId;
        this.cardType = cardType;
    }
}
