/*
 * Contract for a native handler called from web page code; it also receives activity results,
 * holds parameters and is released by its owner.
 */
package com.landaria.echatsdk.sdk.pro;

import android.app.Activity;

public interface WebBridge extends ActivityResultListener {

    void putParam(String key, Object value);

    void setParam(String key, Object value);

    String handleCall(String token);

    int getBridgeType();

    Activity getActivity();

    void loadUrl2(String url);

    void release();

}
