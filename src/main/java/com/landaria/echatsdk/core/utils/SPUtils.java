/*
 * Keeps one instance per preferences file name and wraps its reads and writes. Each put opens its
 * own editor, stores one value and writes it right away, either synchronously by commit or queued
 * by apply.
 */
package com.landaria.echatsdk.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * A named SharedPreferences file. put writes in the background unless isCommit asks to write
 * before returning.
 */
public final class SPUtils {

    /**
     * Guarded by the lock of getInstance, so two threads asking for the same name get one object.
     */
    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();
    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance(String name) {
        SPUtils instance = INSTANCES.get(name);
        if (instance == null) {
            instance = new SPUtils(name);
            INSTANCES.put(name, instance);
        }
        return instance;
    }

    public void put(String key, String value, boolean isCommit) {
        write(sp.edit().putString(key, value), isCommit);
    }

    /**
     * The short forms use apply: getters see the value at once, while the disk write happens
     * later.
     */
    public void put(String key, int value) {
        put(key, value, false);
    }

    public void put(String key, int value, boolean isCommit) {
        write(sp.edit().putInt(key, value), isCommit);
    }

    public void put(String key, long value) {
        put(key, value, false);
    }

    public void put(String key, long value, boolean isCommit) {
        write(sp.edit().putLong(key, value), isCommit);
    }

    public void put(String key, boolean value) {
        put(key, value, false);
    }

    public void put(String key, boolean value, boolean isCommit) {
        write(sp.edit().putBoolean(key, value), isCommit);
    }

    private static void write(SharedPreferences.Editor editor, boolean isCommit) {
        if (isCommit) {
            // commit blocks the caller until the file is written; apply returns at once.
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /**
     * Each getter returns the default when the key is absent. SharedPreferences throws
     * ClassCastException when the key holds another type.
     */
    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }
}
