/*
 * Joins two strings with +, so a null side becomes the text "null".
 */
package com.landaria.echatsdk.sdk.pro;

public final class StringUtil2 {
    public static String concat(String str1, String str2) {
        return str1  + str2;
    }
}
