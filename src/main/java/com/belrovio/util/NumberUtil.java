package com.belrovio.util;

import android.text.TextUtils;

/**
 * Checks on number strings.
 */
public class NumberUtil {

    /**
     * Whether text is a mainland mobile number: 11 digits starting 13 to 19.
     */
    public static boolean isMobileNum(String text) {
        return !TextUtils.isEmpty(text) && text.matches("1[3-9]\\d{9}");
    }
}
