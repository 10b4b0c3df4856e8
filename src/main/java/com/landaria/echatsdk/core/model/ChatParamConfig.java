/*
 * Bundles the parameters used when entering a chat (a tag, an entrance id, a free-form data string
 * and an optional attached VisEvt) so they can travel through a Parcel. The parcel constructor and
 * writeToParcel must handle the fields in the same order, and CREATOR is the hook Android uses to
 * rebuild an instance from that Parcel.
 */
package com.landaria.echatsdk.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 聊天参数
 */
public class ChatParamConfig implements Parcelable {

    /**
     * 进线参数用，标识信息来源
     */
    private String echatTag;

    /**
     * 会话入口id
     */
    private int routeEntranceId;

    /**
     * 自定义数据
     */
    private String myData;

    /**
     * 关联的事件
     */
    private VisEvt visEvt;

    public ChatParamConfig() {
    }

    /**
     * Reads in exactly the order writeToParcel writes (routeEntranceId, myData, visEvt, echatTag),
     * which is not declaration order; reordering only one side shifts every later field onto the
     * wrong value.
     */
    protected ChatParamConfig(Parcel in) {
        routeEntranceId = in.readInt();
        myData = in.readString();
        // VisEvt's class loader is passed so the nested Parcelable can be instantiated; a null
        // visEvt written by writeParcelable reads back as null.
        visEvt = in.readParcelable(VisEvt.class.getClassLoader());
        echatTag = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(routeEntranceId);
        dest.writeString(myData);
        dest.writeParcelable(visEvt, flags);
        // echatTag is written last, after the nested VisEvt, to match the read order above.
        dest.writeString(echatTag);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    public String getEchatTag() {
        return echatTag;
    }

    public void setEchatTag(String echatTag) {
        this.echatTag = echatTag;
    }

    public int getRouteEntranceId() {
        return routeEntranceId;
    }

    public void setRouteEntranceId(int routeEntranceId) {
        this.routeEntranceId = routeEntranceId;
    }

    public String getMyData() {
        return myData;
    }

    public void setMyData(String myData) {
        this.myData = myData;
    }

    public VisEvt getVisEvt() {
        return visEvt;
    }

    public void setVisEvt(VisEvt visEvt) {
        this.visEvt = visEvt;
    }

    /**
     * Required static field that the Parcelable machinery looks up to recreate instances and typed
     * arrays.
     */
    public static final Creator<ChatParamConfig> CREATOR = new Creator<ChatParamConfig>() {
        @Override
        public ChatParamConfig createFromParcel(Parcel in) {
            return new ChatParamConfig(in);
        }

        @Override
        public ChatParamConfig[] newArray(int size) {
            return new ChatParamConfig[size];
        }
    };

}
