/*
 * Immutable pair of an action type and difficulty that crosses a Parcel as the two enum constant
 * names, type first.
 */
package com.dalvavex.sdk.live.widget.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvavex.sdk.live.enums.ActionDifficult;
import com.dalvavex.sdk.live.enums.ActionType;

/**
 * 一个活体动作及其难度，放在 Intent 中传给 LiveActivity
 */
public class Action implements Parcelable {

    private final ActionType type;
    private final ActionDifficult difficult;

    public Action(ActionType type, ActionDifficult difficult) {
        this.type = type;
        this.difficult = difficult;
    }

    public ActionType getType() {
        return type;
    }

    public ActionDifficult getDifficult() {
        return difficult;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel reads in this same order; a null field fails here in name(), and a name
        // the enum lacks makes valueOf throw IllegalArgumentException.
        dest.writeString(type.name());
        dest.writeString(difficult.name());
    }

    public static final Creator<Action> CREATOR = new Creator<Action>() {
        @Override
        public Action createFromParcel(Parcel source) {
            return new Action(ActionType.valueOf(source.readString()), ActionDifficult.valueOf(source.readString()));
        }

        @Override
        public Action[] newArray(int size) {
            return new Action[size];
        }
    };
}
