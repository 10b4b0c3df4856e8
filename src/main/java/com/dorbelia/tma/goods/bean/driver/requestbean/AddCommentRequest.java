/*
 * Request body for a comment tied to a delivery, an owner and a publish record, with a level, free
 * text and an anonymity flag. The ids here are ints, unlike the String ids in the agent requests,
 * so a String id must be parsed before it is set.
 */
package com.dorbelia.tma.goods.bean.driver.requestbean;

import com.belrovio.basebean.BaseRequestBean;

public class AddCommentRequest extends BaseRequestBean {

    private int deliveryId;
    private int ownerId;
    private int publishId;
    private int commentLevel;
    private String commentContent;
    /**
     * anonFlag and commentLevel are primitive ints, so if never set they read 0.
     */
    private int anonFlag;

    public int getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(int deliveryId) {
        this.deliveryId = deliveryId;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public int getPublishId() {
        return publishId;
    }

    public void setPublishId(int publishId) {
        this.publishId = publishId;
    }

    public int getCommentLevel() {
        return commentLevel;
    }

    public void setCommentLevel(int commentLevel) {
        this.commentLevel = commentLevel;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public int getAnonFlag() {
        return anonFlag;
    }

    public void setAnonFlag(int anonFlag) {
        this.anonFlag = anonFlag;
    }
}
