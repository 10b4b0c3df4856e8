/*
 * Unlike most responses beside it, data here is a bare list of entries rather than a wrapper
 * object.
 */
package com.dorbelia.tma.goods.bean.ref.responsebean;

import com.belrovio.basebean.BaseResposeBean;

import java.util.List;

/**
 * Response of pro/user/loansOwner/getOwnerList.
 */
public class LoansOwnerResponse extends BaseResposeBean {

    /**
     * May be null when absent, and each Data entry exposes only ownerName.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String ownerName;

        public String getOwnerName() {
            return ownerName;
        }
    }
}
