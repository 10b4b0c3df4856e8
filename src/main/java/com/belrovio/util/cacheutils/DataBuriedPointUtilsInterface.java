package com.belrovio.util.cacheutils;

/**
 * The store that keeps tracking events (DataBuriedPointBean) until they are uploaded.
 */
public interface DataBuriedPointUtilsInterface {

    String getString(String key, String defValue);

    void putString(String key, String value);

    /**
     * Bytes held by the store.
     */
    long totalSize();

    void removeAll();
}
