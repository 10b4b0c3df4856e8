package com.landaria.echatsdk.agentweb;

/**
 * Asked before a page gets an Android permission (location, camera, microphone, storage for a
 * download).
 */
public interface PermissionInterceptor {

    /**
     * @param url         the page asking
     * @param permissions the permissions (or web resources) asked for
     * @param action      what they are for, e.g. "Location"
     * @return true to refuse them, false to let the request go on
     */
    boolean intercept(String url, String[] permissions, String action);
}
