/*
 * Returns a new StringBuilder already holding the given text, ready for chained appends.
 */
package com.landaria.echatsdk.sdk.pro;

public final class StringBuilderUtil {
    public static StringBuilder newStringBuilder(String str) {
        StringBuilder builder = new StringBuilder();
        builder.append(str);
        return builder;
    }
}
