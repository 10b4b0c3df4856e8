/*
 * Mutable request body naming a publish entry, a share of it, and a re-share flag, all strings
 * with plain getters and setters.
 */
package com.dorbelia.tma.goods.bean.ref.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class PublishShareRequest extends BaseRequestBean {

    private String publishId;
    private String publishShareId;
    /**
     * The flag is a String rather than a boolean, so any text passes through unchanged and no set
     * of accepted values is enforced here.
     */
    private String reShareFlag;

    public String getPublishId() {
        return publishId;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }

    public String getPublishShareId() {
        return publishShareId;
    }

    public void setPublishShareId(String publishShareId) {
        this.publishShareId = publishShareId;
    }

    public String getReShareFlag() {
        return reShareFlag;
    }

    public void setReShareFlag(String reShareFlag) {
        this.reShareFlag = reShareFlag;
    }
}
