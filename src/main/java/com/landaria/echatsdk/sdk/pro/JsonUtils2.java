/*
 * Converts between JSON text and JSONObject without letting a parse error escape.
 */
package com.landaria.echatsdk.sdk.pro;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {

    public static JSONObject parseJson(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            JSONObject object = new JSONObject();

            try {
                object.putOpt("error", json);
            } catch (JSONException ignored) {
            }

            return object;
        }
    }

    public static String toJsonString(JSONObject object) {
        return object == null ? null : object.toString();
    }
}
