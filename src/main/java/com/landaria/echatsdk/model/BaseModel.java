package com.landaria.echatsdk.model;

import android.text.TextUtils;

import com.landaria.echatsdk.core.utils.GsonUtils;

/**
 * Base of the SDK's plain data models, read from and written to JSON.
 */
public class BaseModel {

    public String toJSONString() {
        return GsonUtils.toJson(this);
    }

    /**
     * Returns null for null or empty json.
     */
    public static <T> T parseObject(String json, Class<T> type) {
        return TextUtils.isEmpty(json) ? null : GsonUtils.fromJson(json, type);
    }
}
