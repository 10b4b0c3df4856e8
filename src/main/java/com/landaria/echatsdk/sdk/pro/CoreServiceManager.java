package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.core.utils.NetworkUtils;

/**
 * State of the core service. A (re)started service refreshes the chat connection: one that was
 * set up is checked again and reconnected when it dropped.
 */
public class CoreServiceManager {

    public static volatile CoreServiceManager instance;

    public volatile boolean serviceStarted;

    public static CoreServiceManager getInstance() {
        if (instance == null) {
            synchronized (CoreServiceManager.class) {
                if (instance == null) {
                    instance = new CoreServiceManager();
                }
            }
        }
        return instance;
    }

    public void refresh() {
        if (WebsocketStatusManager.getInstance().isInitialized() && NetworkUtils.isConnected()) {
            WebsocketStatusManager.getInstance().check();
        }
    }

    public void setServiceStarted(boolean serviceStarted) {
        this.serviceStarted = serviceStarted;
    }

}
