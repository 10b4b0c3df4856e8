/*
 * Wraps MMKV's default instance as typed key-value storage for the app's settings and cached
 * values. put picks the typed writer from the value's runtime class. get picks the typed reader
 * from the class of the default value, so callers must pass a default of the stored type and cast
 * the result.
 */
package com.belrovio.util;

import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 封装MMKV存储操作
 */
public class SPUtils {

    /**
     * 存储---保存数据
     *
     * @param key    存储键值
     * @param object 存储内容
     */
    public static void put(String key, Object object) {
        // A null value is ignored, so any existing entry stays unchanged; use remove to delete it.
        if (object == null) {
            return;
        }
        MMKV mmkv = MMKV.defaultMMKV();
        if (object instanceof String) {
            mmkv.putString(key, (String) object);
        } else if (object instanceof Integer) {
            mmkv.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            mmkv.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            mmkv.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            mmkv.putLong(key, (Long) object);
        } else if (object instanceof HashSet) {
            // Only HashSet is matched here, so any other Set type falls through to toString and is
            // stored as a String.
            mmkv.putStringSet(key, (HashSet) object);
        } else {
            // Other types, for example a Double, are stored as their toString text, so they can
            // only be read back with a String default.
            mmkv.putString(key, object.toString());
        }
    }

    /**
     * 存储---获取对应键值类型的数据
     *
     * @param key           存储键值
     * @param defaultObject 默认值
     * @return 对应键值类型的数据
     */
    public static Object get(String key, Object defaultObject) {
        MMKV mmkv = MMKV.defaultMMKV();

        // The default's type selects the reader: get("UUID", "") returns a String, and get(key, 0)
        // returns an Integer.
        if (defaultObject instanceof String) {
            return mmkv.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return mmkv.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return mmkv.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return mmkv.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Set) {
            return mmkv.getStringSet(key, (Set) defaultObject);
        } else if (defaultObject instanceof Long) {
            return mmkv.getLong(key, (Long) defaultObject);
        }
        // A null default, or one of an unlisted type such as Double, returns null without reading
        // storage.
        return null;
    }

    /**
     * 存储---删除
     *
     * @param key 键值
     */
    public static void remove(String key) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.remove(key);
    }

    /**
     * 存储---清空所有数据 -- 包括：登陆信息、默认设置、缓存数据等
     */
    public static void clear() {
        MMKV mmkv = MMKV.defaultMMKV();
        // Removes every key in the default instance, including login data and the persisted UUID
        // that BaseRequestBean reuses.
        mmkv.clear();
    }

    /**
     * 存储---判断是否存在相应键值的数据
     *
     * @param key 键值
     * @return true：存在  false:不存在
     */
    public static boolean contains(String key) {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.contains(key);
    }

    /**
     * 存储--- 获取所有数据
     *
     * @return 所有数据
     */
    public static Map<String, ?> getAll() {
        MMKV mmkv = MMKV.defaultMMKV();
        return mmkv.getAll();
    }

    /**
     * 存储--- 清空所有Cookies信息
     */
    public static void clearCookies() {
        // Deletes only these two keys; everything else in storage is kept.
        SPUtils.remove("cookie_oil");
        SPUtils.remove("cookie");
    }
}
