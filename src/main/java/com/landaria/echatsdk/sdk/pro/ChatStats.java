/*
 * Exposes read-only session values: JS flags, video mode and company id.
 */
package com.landaria.echatsdk.sdk.pro;

public interface ChatStats {
    int getJsFlags();
    int getVideoMode();
    long getCompanyId();
}
