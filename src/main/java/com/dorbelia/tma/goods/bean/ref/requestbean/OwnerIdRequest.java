package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

/**
 * Body naming one goods owner, for the owner's documents (carrier notice, commitment letter).
 */
public class OwnerIdRequest extends BaseRequestBean {

    private String ownerId;

    public OwnerIdRequest(String ownerId) {
        this.ownerId = ownerId;
    }
}
