package com.landaria.echatsdk.sdk.pro;

public interface ChatStats {
    int getJsFlags();
    int getCountB();
    long getSequence();
}
