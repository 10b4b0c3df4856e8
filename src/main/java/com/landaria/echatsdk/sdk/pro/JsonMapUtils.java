/*
 * Converts between JSON text and string-keyed maps. Unparseable text does not throw; it becomes a
 * one-entry map holding the raw text under "error".
 */
package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.core.utils.GsonUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class JsonMapUtils {

    public static Map<String, Object> fromJson(String data) {
        try {
            return GsonUtils.fromJson(data, GsonUtils.getMapType(String.class, Object.class));
        } catch (Exception e) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("error", data);
            return map;
        }
    }

    public static String toJson(Map<String, Object> map) {
        // A null map gives null text rather than the JSON literal null.
        if (map == null) {
            return null;
        }
        return GsonUtils.toJson(map);
    }
}
