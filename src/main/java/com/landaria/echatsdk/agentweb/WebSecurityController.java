package com.landaria.echatsdk.agentweb;

/**
 * Runs a security check logic against a WebView and its JavaScript interfaces.
 */
public interface WebSecurityController<T> {

    void check(T logic);
}
