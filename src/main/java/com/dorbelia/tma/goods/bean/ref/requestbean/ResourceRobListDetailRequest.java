/*
 * Identifies one published order by its numeric ID, with an optional share ID added later through
 * a setter.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class ResourceRobListDetailRequest extends BaseRequestBean {
    /***发单ID*/
    private int publishId;
    private String publishShareId;

    /**
     * Only publishId is taken here, so publishShareId remains null unless setPublishShareId is
     * called.
     */
    public ResourceRobListDetailRequest(int publishId) {
        this.publishId = publishId;
    }

    public int getPublishId() {
        return publishId;
    }

    public void setPublishId(int publishId) {
        this.publishId = publishId;
    }

    public String getPublishShareId() {
        return publishShareId;
    }

    public void setPublishShareId(String publishShareId) {
        this.publishShareId = publishShareId;
    }


}
