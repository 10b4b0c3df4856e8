/*
 * Unchecked exception carrying a message; its constructor is package-private.
 */
package com.landaria.echatsdk.agentweb;

public class JsInterfaceObjectException extends RuntimeException {
    JsInterfaceObjectException(String message) {
        super(message);
    }
}
