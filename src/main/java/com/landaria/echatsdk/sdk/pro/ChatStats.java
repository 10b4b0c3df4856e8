package com.landaria.echatsdk.sdk.pro;

public interface ChatStats {
    int getCountA();
    int getCountB();
    long getSequence();
}
