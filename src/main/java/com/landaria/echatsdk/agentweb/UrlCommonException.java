/*
 * Unchecked exception, created either bare or with a detail message.
 */
package com.landaria.echatsdk.agentweb;

public class UrlCommonException extends RuntimeException {

    public UrlCommonException() {
    }

    public UrlCommonException(String detailMessage) {
        super(detailMessage);
    }
}
