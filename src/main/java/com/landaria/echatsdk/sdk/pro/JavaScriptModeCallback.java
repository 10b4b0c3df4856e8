package com.landaria.echatsdk.sdk.pro;

/**
 * A screen hosting the page that sets the page's JavaScript mode: a mask of JsCallHandler FLAG_*
 * bits (8: the page may read local files).
 */
public interface JavaScriptModeCallback {

    int getJavaScriptMode();
}
