package com.belrovio.util.cacheutils;

import com.tencent.mmkv.MMKV;

/**
 * Tracking events in their own MMKV store, apart from the settings, so removeAll leaves the
 * settings alone.
 */
public class MMKVDataBuriedPointUtilsIMPL implements DataBuriedPointUtilsInterface {

    private final MMKV mmkv = MMKV.mmkvWithID("DataBuriedPoint");

    @Override
    public String getString(String key, String defValue) {
        return mmkv.getString(key, defValue);
    }

    @Override
    public void putString(String key, String value) {
        mmkv.putString(key, value);
    }

    @Override
    public long totalSize() {
        return mmkv.totalSize();
    }

    @Override
    public void removeAll() {
        mmkv.clearAll();
    }
}
