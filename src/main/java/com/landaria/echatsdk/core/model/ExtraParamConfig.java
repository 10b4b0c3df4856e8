/*
 * Carries chat assignment options, namely a staff id, an assignment type and a map of extra string
 * parameters, in a form that can cross a Parcel. Fields are written and read in the fixed order
 * acdStaffId, acdType, fm, so the constructor and writeToParcel must change together.
 */
package com.landaria.echatsdk.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class ExtraParamConfig implements Parcelable {
    /**
     * 指定分配的客服id
     */
    private String acdStaffId;

    /**
     * 进线分配类型
     */
    private String acdType;

    /**
     * 额外传递参数
     */
    private HashMap<String,String> fm;

    public ExtraParamConfig() {
    }

    protected ExtraParamConfig(Parcel in) {
        acdStaffId = in.readString();
        acdType = in.readString();
        // readHashMap returns a raw map that is assigned unchecked to HashMap<String,String>;
        // String entries written by writeMap come back as Strings, and a null map reads back as
        // null.
        fm = in.readHashMap(getClass().getClassLoader());
    }

    public static final Creator<ExtraParamConfig> CREATOR = new Creator<ExtraParamConfig>() {
        @Override
        public ExtraParamConfig createFromParcel(Parcel in) {
            return new ExtraParamConfig(in);
        }

        @Override
        public ExtraParamConfig[] newArray(int size) {
            return new ExtraParamConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(acdStaffId);
        dest.writeString(acdType);
        // writeMap stores each entry with its type tag, which is what lets readHashMap above
        // rebuild the entries.
        dest.writeMap(fm);
    }

    /**
     * Returns the stored map itself, so changes made by the caller alter this object's state.
     */
    public HashMap<String, String> getFm() {
        return fm;
    }

    public void setFm(HashMap<String, String> fm) {
        this.fm = fm;
    }

    public String getAcdStaffId() {
        return acdStaffId;
    }

    public void setAcdStaffId(String acdStaffId) {
        this.acdStaffId = acdStaffId;
    }

    public String getAcdType() {
        return acdType;
    }

    public void setAcdType(String acdType) {
        this.acdType = acdType;
    }
}
