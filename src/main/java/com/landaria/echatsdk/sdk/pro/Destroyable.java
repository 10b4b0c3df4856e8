/*
 * Single-method contract letting an owner tell an object that it is being torn down.
 */
package com.landaria.echatsdk.sdk.pro;

public interface Destroyable {
    void onDestroy();
}
