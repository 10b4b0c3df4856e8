package com.landaria.echatsdk.core.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * org.json helpers that never throw.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * The parsed object; empty when the text is null or no JSON object, so keys read as absent.
     */
    public static JSONObject fromJson(String json) {
        if (json == null || json.isEmpty()) return new JSONObject();
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            LogUtils.eTag("JsonUtils", "not a JSON object: " + json);
            return new JSONObject();
        }
    }

    /** -1 when the key is absent or no number. */
    public static int getInt(JSONObject json, String key) {
        return json == null ? -1 : json.optInt(key, -1);
    }

    /** -1 when the key is absent or no number. */
    public static long getLong(JSONObject json, String key) {
        return json == null ? -1L : json.optLong(key, -1L);
    }

    /** null when the key is absent. */
    public static String getString(JSONObject json, String key) {
        if (json == null || !json.has(key) || json.isNull(key)) return null;
        return json.optString(key);
    }

    /**
     * The object as a Map (nested objects and arrays as Maps and Lists), ready for Gson.
     */
    public static Map<String, Object> toMap(JSONObject json) {
        return toMapObj(json);
    }

    /**
     * The object as a Map with nested objects and arrays turned into Maps and Lists as well.
     */
    public static Map<String, Object> toMapObj(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        if (json == null) return map;
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, plain(json.opt(key)));
        }
        return map;
    }

    private static Object plain(Object value) {
        if (value == JSONObject.NULL) return null;
        if (value instanceof JSONObject) return toMapObj((JSONObject) value);
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) list.add(plain(array.opt(i)));
            return list;
        }
        return value;
    }
}
