/*
 * Holds one lazily created shared endpoint that reads the host url from the core on each call, so
 * a host changed in the core is seen at once.
 */
package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.core.EChatCore;

public class EChatEndpoint {

    public static final String TAG = "EChat_CE";

    public EChatEndpoint() {
    }

    public String getHostUrl2() {
        return EChatCore.getInstance().getHostUrl();
    }

    public static EChatEndpoint getInstance() {
        return EChatEndpoint.InstanceHolder.getInstance();
    }

    /**
     * The JVM creates INSTANCE on first access to this holder class, which makes the singleton
     * lazy without explicit locking.
     */
    public static class InstanceHolder {
        public static final EChatEndpoint INSTANCE = new EChatEndpoint();

        public static EChatEndpoint getInstance() {
            return INSTANCE;
        }
    }

}
