/*
 * Null checks for arguments, which throw NullPointerException at the first null found and
 * otherwise return quietly.
 */
package com.landaria.echatsdk.core.utils;

/**
 * Argument checks.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static <T> T requireNonNull(T object) {
        if (object == null) throw new NullPointerException("Argument must not be null");
        return object;
    }

    public static void requireNonNulls(Object... objects) {
        if (objects == null) throw new NullPointerException("Arguments must not be null");
        for (int i = 0; i < objects.length; i++) {
            // Checks in order, so requireNonNulls(a, null, null) reports "Argument 1 must not be
            // null"; a null array fails before the loop.
            if (objects[i] == null) throw new NullPointerException("Argument " + i + " must not be null");
        }
    }
}
