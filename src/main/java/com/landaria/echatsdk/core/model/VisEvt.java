/*
 * Describes an event attached to a chat through a title, content, image address, separate visitor
 * and staff addresses, a memo, and three int flags that all start at 1. It is a Parcelable, so it
 * can ride inside ChatParamConfig, and it defines value equality and hashing over its fields. The
 * parcel constructor and writeToParcel share one field order: seven strings, then three ints.
 */
package com.landaria.echatsdk.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VisEvt implements Parcelable {
    /**
     * 事件ID
     */
    private String eventId;

    /**
     * 标题
     */
    private String title;

    /**
     * 事件描述
     */
    private String content;

    /**
     * 事件图片地址
     */
    private String imageUrl;

    /**
     * 给访客展示的URL地址
     */
    private String urlForVisitor;

    /**
     * 给客服展示的URL地址
     */
    private String urlForStaff;

    /**
     * 备注
     */
    private String memo;

    /**
     * 是否向访客展示
     */
    private int visibility = 1;

    /**
     * 自定义消息类型
     */
    private int customizeMsgType = 1;

    /**
     * 是否去重
     */
    private int dedup = 1;

    /**
     * Reads the seven strings and then the three ints in writeToParcel's order; a parcelled
     * instance takes its flag values from the Parcel rather than the field defaults of 1.
     */
    protected VisEvt(Parcel in) {
        eventId = in.readString();
        title = in.readString();
        content = in.readString();
        imageUrl = in.readString();
        urlForVisitor = in.readString();
        urlForStaff = in.readString();
        memo = in.readString();
        visibility = in.readInt();
        customizeMsgType = in.readInt();
        dedup = in.readInt();
    }

    @Override
    public String toString() {
        return "VisEvt{" +
                "eventId='" + eventId + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", urlForVisitor='" + urlForVisitor + '\'' +
                ", urlForStaff='" + urlForStaff + '\'' +
                ", memo='" + memo + '\'' +
                ", visibility=" + visibility +
                ", customizeMsgType=" + customizeMsgType +
                ", dedup=" + dedup +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means an instance of a subclass is never equal to a plain VisEvt, and
        // vice versa.
        if (o == null || getClass() != o.getClass()) return false;

        VisEvt visEvt = (VisEvt) o;

        // Equality covers visibility and the seven string fields, and the checks return false at
        // the first mismatch.
        if (visibility != visEvt.visibility) return false;
        // Null-safe comparison: two nulls count as equal, and null never equals a non-null string.
        if (eventId != null ? !eventId.equals(visEvt.eventId) : visEvt.eventId != null)
            return false;
        if (title != null ? !title.equals(visEvt.title) : visEvt.title != null) return false;
        if (content != null ? !content.equals(visEvt.content) : visEvt.content != null)
            return false;
        if (imageUrl != null ? !imageUrl.equals(visEvt.imageUrl) : visEvt.imageUrl != null)
            return false;
        if (urlForVisitor != null ? !urlForVisitor.equals(visEvt.urlForVisitor) : visEvt.urlForVisitor != null)
            return false;
        if (urlForStaff != null ? !urlForStaff.equals(visEvt.urlForStaff) : visEvt.urlForStaff != null)
            return false;
        // The last string comparison supplies the result directly instead of a separate return
        // true.
        return memo != null ? memo.equals(visEvt.memo) : visEvt.memo == null;
    }

    @Override
    public int hashCode() {
        // Folds fields in with the usual 31 multiplier, counting a null string as 0; for new
        // VisEvt() every string adds 0, visibility gives 31*0+1 = 1, and customizeMsgType gives
        // 31*1+1 = 32.
        int result = eventId != null ? eventId.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (urlForVisitor != null ? urlForVisitor.hashCode() : 0);
        result = 31 * result + (urlForStaff != null ? urlForStaff.hashCode() : 0);
        result = 31 * result + (memo != null ? memo.hashCode() : 0);
        result = 31 * result + visibility;
        result = 31 * result + customizeMsgType;
        return result;
    }

    /**
     * Leaves every string null and visibility, customizeMsgType and dedup at their initial value
     * of 1.
     */
    public VisEvt() {
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrlForVisitor() {
        return urlForVisitor;
    }

    public void setUrlForVisitor(String urlForVisitor) {
        this.urlForVisitor = urlForVisitor;
    }

    public String getUrlForStaff() {
        return urlForStaff;
    }

    public void setUrlForStaff(String urlForStaff) {
        this.urlForStaff = urlForStaff;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public int getCustomizeMsgType() {
        return customizeMsgType;
    }

    public void setCustomizeMsgType(int customizeMsgType) {
        this.customizeMsgType = customizeMsgType;
    }

    public int getDedup() {
        return dedup;
    }

    public void setDedup(int dedup) {
        this.dedup = dedup;
    }

    /**
     * Static entry point that Android uses to rebuild a VisEvt from a Parcel, for example when
     * ChatParamConfig reads its nested event.
     */
    public static final Creator<VisEvt> CREATOR = new Creator<VisEvt>() {
        @Override
        public VisEvt createFromParcel(Parcel in) {
            return new VisEvt(in);
        }

        @Override
        public VisEvt[] newArray(int size) {
            return new VisEvt[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go first in declaration order, and the parcel constructor relies on this exact
        // sequence.
        dest.writeString(eventId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(imageUrl);
        dest.writeString(urlForVisitor);
        dest.writeString(urlForStaff);
        dest.writeString(memo);
        // The three int flags follow the strings; adding a field means appending it in the same
        // place on both sides.
        dest.writeInt(visibility);
        dest.writeInt(customizeMsgType);
        dest.writeInt(dedup);
    }
}
