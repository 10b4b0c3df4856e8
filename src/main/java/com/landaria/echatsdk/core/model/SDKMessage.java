package com.landaria.echatsdk.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chat message as the SDK broadcasts it to the host app. msgType is one of the type bits of
 * EChatMsgSubManager (TEXT_MSG, IMAGE_MSG, ...).
 */
public class SDKMessage implements Parcelable {

    private int msgType;

    protected SDKMessage(Parcel in) {
        msgType = in.readInt();
    }

    public int getMsgType() {
        return msgType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(msgType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SDKMessage> CREATOR = new Creator<SDKMessage>() {
        @Override
        public SDKMessage createFromParcel(Parcel in) {
            return new SDKMessage(in);
        }

        @Override
        public SDKMessage[] newArray(int size) {
            return new SDKMessage[size];
        }
    };
}
