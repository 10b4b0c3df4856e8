/*
 * Record for a configuration message: visitor and company ids, a payload map, an mt string, two
 * int flags and timestamps. The four-argument constructor fills visitorId, companyId, data and mt
 * and stamps createTime. The no-argument constructor leaves every field at its default, createTime
 * included. updateTm stamps updateTime later.
 */
package com.landaria.echatsdk.datalib.entity;

import java.util.Map;

public class ConfigMessage {
    private int echatId;
    private String visitorId;
    /**
     * Integer, as in ChatMessage, not Long as in Chat.
     */
    private Integer companyId;
    private Map<String, Object> data;
    private String mt;
    private int isForward = 0;
    /**
     * Starts at 0; setIsPublic stores any int.
     */
    private int isPublic = 0;
    private long updateTime;
    private long createTime;

    /**
     * All fields keep their defaults: ids are 0 or null and createTime is 0.
     */
    public ConfigMessage() {

    }

    /**
     * echatId, isForward, isPublic and updateTime stay 0, and data is kept by reference.
     */
    public ConfigMessage(String visitorId, Integer companyId, Map<String, Object> data, String mt) {
        this.visitorId = visitorId;
        this.companyId = companyId;
        this.data = data;
        this.mt = mt;
        this.createTime = System.currentTimeMillis();
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public int getEchatId() {
        return echatId;
    }

    public int getIsForward() {
        return isForward;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public String getMt() {
        return mt;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public void setEchatId(int echatId) {
        this.echatId = echatId;
    }

    public void setIsForward(int isForward) {
        this.isForward = isForward;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public void setMt(String mt) {
        this.mt = mt;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    /**
     * isPublic is not included in the text.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ConfigMessage{");
        sb.append("echatId=").append(echatId);
        sb.append(", visitorId='").append(visitorId).append('\'');
        sb.append(", companyId=").append(companyId);
        sb.append(", data=").append(data);
        sb.append(", mt='").append(mt).append('\'');
        sb.append(", isForward=").append(isForward);
        sb.append(", updateTime=").append(updateTime);
        sb.append(", createTime=").append(createTime);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Stamps only updateTime with wall-clock millis, keeping the createTime set by the
     * constructor.
     */
    public void updateTm() {
        this.updateTime = System.currentTimeMillis();
    }
}
