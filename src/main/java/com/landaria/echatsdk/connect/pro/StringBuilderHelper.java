/*
 * Appends a string and separator char to one builder and another string to a second builder, then
 * returns the second.
 */
package com.landaria.echatsdk.connect.pro;

public final class StringBuilderHelper {

    public static StringBuilder appendTwice(StringBuilder builderOne, String stringOne, char splitTag, StringBuilder builderTwo, String stringTwo) {
        builderOne.append(stringOne);
        builderOne.append(splitTag);
        builderTwo.append(stringTwo);
        return builderTwo;
    }
}
