/*
 * Appends one and ch to the first builder and two to the second, then returns the second builder
 * so further appends can be chained onto it.
 */
package com.landaria.echatsdk.sdk.pro;

/**
 * Carry on the two appends of one sentence
 *
 */

public final class AppendUtils {

    public static StringBuilder appendBoth(final StringBuilder stringBuilder1, final String one,
                                           final char ch, final StringBuilder stringBuilder2, final String two) {

        stringBuilder1.append(one);
        stringBuilder1.append(ch);

        stringBuilder2.append(two);

        return stringBuilder2;
    }
}
