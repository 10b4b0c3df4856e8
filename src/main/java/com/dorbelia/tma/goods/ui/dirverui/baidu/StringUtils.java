/*
 * Treats null, empty and whitespace-only strings such as "  " as blank, and strIsNotBlank returns
 * the opposite.
 */
package com.dorbelia.tma.goods.ui.dirverui.baidu;

public class StringUtils {
    public static boolean strIsBlank(String s) {
        return ((s == null) || "".equals(s.trim()));
    }
    public static boolean strIsNotBlank(String s) {
        return !strIsBlank(s);
    }
}
