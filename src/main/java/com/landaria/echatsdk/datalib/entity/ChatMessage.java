/*
 * Record for a single chat message. It holds routing ids, the et and mt strings, three payload
 * maps, the linking ids bridgeMsgId, clientFileId and identityKey, three int flags and two
 * timestamps. createTm and updateTm stamp the timestamps from the wall clock; everything else is
 * get and set. The maps are held by reference, so a caller that changes a map after setData or
 * getData also changes this message's content.
 */
package com.landaria.echatsdk.datalib.entity;

import java.util.Map;

public class ChatMessage {
    private int echatId;
    private String visitorId;
    /**
     * Integer here, while Chat keeps companyId as Long, so moving an id between the two needs a
     * conversion.
     */
    private Integer companyId;
    /**
     * Boxed, so this is null until set, and toString then prints null.
     */
    private Integer mid;
    private String et;
    private String mt;
    private Map<String, Object> data;
    private Map<String, Object> h5Extra;
    private Map<String, Object> nativeExtra;
    private String bridgeMsgId;
    private String clientFileId;
    private String identityKey;

    /**
     * Starts at 0; setIsForward stores any int without a range check.
     */
    private int isForward = 0;

    /**
     * sendStatus and show also start at 0 and accept any int.
     */
    private int sendStatus = 0;
    private int show = 0;
    private long updateTime;
    private long createTime;

    /**
     * Sets createTime from the wall clock; calling it again overwrites the earlier value.
     */
    public void createTm() {
        this.createTime = System.currentTimeMillis();
    }

    public String getBridgeMsgId() {
        return bridgeMsgId;
    }

    public String getClientFileId() {
        return clientFileId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Returns the stored map itself, not a copy.
     */
    public Map<String, Object> getData() {
        return data;
    }

    public int getEchatId() {
        return echatId;
    }

    public String getEt() {
        return et;
    }

    public Map<String, Object> getH5Extra() {
        return h5Extra;
    }

    public String getIdentityKey() {
        return identityKey;
    }

    public int getIsForward() {
        return isForward;
    }

    public Integer getMid() {
        return mid;
    }

    public String getMt() {
        return mt;
    }

    public Map<String, Object> getNativeExtra() {
        return nativeExtra;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public int getShow() {
        return show;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public void setBridgeMsgId(String bridgeMsgId) {
        this.bridgeMsgId = bridgeMsgId;
    }

    public void setClientFileId(String clientFileId) {
        this.clientFileId = clientFileId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Keeps the reference it is given and accepts null.
     */
    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public void setEchatId(int echatId) {
        this.echatId = echatId;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public void setH5Extra(Map<String, Object> h5Extra) {
        this.h5Extra = h5Extra;
    }

    public void setIdentityKey(String identityKey) {
        this.identityKey = identityKey;
    }

    public void setIsForward(int isForward) {
        this.isForward = isForward;
    }

    public void setMid(Integer mid) {
        this.mid = mid;
    }

    public void setMt(String mt) {
        this.mt = mt;
    }

    public void setNativeExtra(Map<String, Object> nativeExtra) {
        this.nativeExtra = nativeExtra;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    /**
     * Lists every field; the three maps print through their own toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChatMessage{");
        sb.append("echatId=").append(echatId);
        sb.append(", visitorId='").append(visitorId).append('\'');
        sb.append(", companyId=").append(companyId);
        sb.append(", mid=").append(mid);
        sb.append(", et='").append(et).append('\'');
        sb.append(", mt='").append(mt).append('\'');
        sb.append(", data=").append(data);
        sb.append(", h5Extra=").append(h5Extra);
        sb.append(", nativeExtra=").append(nativeExtra);
        sb.append(", bridgeMsgId='").append(bridgeMsgId).append('\'');
        sb.append(", clientFileId='").append(clientFileId).append('\'');
        sb.append(", identityKey='").append(identityKey).append('\'');
        sb.append(", isForward=").append(isForward);
        sb.append(", sendStatus=").append(sendStatus);
        sb.append(", show=").append(show);
        sb.append(", updateTime=").append(updateTime);
        sb.append(", createTime=").append(createTime);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Changes only updateTime and leaves createTime as it was.
     */
    public void updateTm() {
        this.updateTime = System.currentTimeMillis();
    }
}
