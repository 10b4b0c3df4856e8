/*
 * Plain data holder for one conversation: the parties involved, an unread count, several int
 * status fields, display data (icon, title, last message) and two timestamps. Apart from the
 * accessors, it only formats itself and stamps updateTime with the current time. Identifier types
 * differ: echatId and staffId are int, companyId is a boxed Long, and visitorId and talkId are
 * strings.
 */
package com.landaria.echatsdk.datalib.entity;

public class Chat {

    //会话ID
    private int echatId;
    //访客ID
    private String visitorId;
    //会话ID
    private String talkId;
    //企业ID
    private Long companyId;
    //未读消息数量
    private int unreadCount;
    //客服ID
    private int staffId;

    private int chatStatus;

    private int status;

    //可以立即咨询的标记
    private int canChatNow;

    private int talkType;

    //会话对应的头像
    private String icon;

    //会话对应的名称
    private String title;

    //最后一条消息
    private String lastMessage;

    private int hide;

    private int top;

    //最后更新时间
    private long updateTime;

    //此会话的创建时间
    private long createTime;

    public int getCanChatNow() {
        return canChatNow;
    }

    public int getChatStatus() {
        return chatStatus;
    }

    /**
     * Boxed, so this is null until setCompanyId is called; unboxing it into a long would then
     * throw.
     */
    public Long getCompanyId() {
        return companyId;
    }

    /**
     * Zero unless set; nothing in this class fills it automatically.
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * Primitive, so this is 0 when never set.
     */
    public int getEchatId() {
        return echatId;
    }

    public int getHide() {
        return hide;
    }

    public String getIcon() {
        return icon;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public int getStaffId() {
        return staffId;
    }

    public int getStatus() {
        return status;
    }

    public String getTalkId() {
        return talkId;
    }

    public int getTalkType() {
        return talkType;
    }

    public String getTitle() {
        return title;
    }

    public int getTop() {
        return top;
    }

    /**
     * No bounds check; a negative count is stored as given.
     */
    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * Changed only by setUpdateTime or updateTm.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public void setCanChatNow(int canChatNow) {
        this.canChatNow = canChatNow;
    }

    public void setChatStatus(int chatStatus) {
        this.chatStatus = chatStatus;
    }

    /**
     * Accepts null, unlike the primitive id setters.
     */
    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEchatId(int echatId) {
        this.echatId = echatId;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public void setTalkType(int talkType) {
        this.talkType = talkType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    /**
     * hide and top are not included in the text.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // String fields are wrapped in single quotes and numbers are not; a null string prints as
        // 'null'.
        sb.append("Chat{");
        sb.append("echatId=").append(echatId);
        sb.append(", visitorId='").append(visitorId).append('\'');
        sb.append(", talkId='").append(talkId).append('\'');
        sb.append(", companyId=").append(companyId);
        sb.append(", unreadCount=").append(unreadCount);
        sb.append(", staffId=").append(staffId);
        sb.append(", chatStatus=").append(chatStatus);
        sb.append(", status=").append(status);
        sb.append(", canChatNow=").append(canChatNow);
        sb.append(", talkType=").append(talkType);
        sb.append(", lastMessage='").append(lastMessage).append('\'');
        sb.append(", icon='").append(icon).append('\'');
        sb.append(", title='").append(title).append('\'');
        sb.append(", updateTime=").append(updateTime);
        sb.append(", createTime=").append(createTime);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Uses wall-clock millis, so the value follows the device clock and can go backwards if that
     * clock is changed; createTime is not touched.
     */
    public void updateTm() {
        this.updateTime = System.currentTimeMillis();
    }

}
