package com.dorbelia.tma.goods.bean.agent.responsebean;

/**
 * One row of the store-type picker: "0" inbound, "1" outbound.
 */
public class StoreTypeBean {

    private String storeType;

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }
}
