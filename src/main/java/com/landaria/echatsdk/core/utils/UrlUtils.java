package com.landaria.echatsdk.core.utils;

import android.net.Uri;

import java.util.Map;

/**
 * URL building.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /** The url with each param added to its query, names and values encoded; null values are left out. */
    public static String appendParams(String url, Map<String, String> params) {
        if (url == null || params == null || params.isEmpty()) return url;
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }
}
