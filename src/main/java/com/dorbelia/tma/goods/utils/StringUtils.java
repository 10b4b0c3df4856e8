package com.dorbelia.tma.goods.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Text helpers for amounts, bank card numbers and picture paths shown on the screens.
 */
public class StringUtils {

    /**
     * Writes a number with at most two decimals and without a needless decimal part: "30.5000"
     * gives "30.5", "12.00" gives "12", "1.005" gives "1.01". See the three-argument form.
     */
    public static String strDeleteDecimalPoint(Object value, boolean grouping) {
        return strDeleteDecimalPoint(value, grouping, 2);
    }

    /**
     * Writes a number rounded (half up) to at most decimals places, without zeros at the end of
     * its decimal part or a dangling point: with 3 places "0.30000000000000004" gives "0.3". The
     * value may be a String or any number; null and "" give "", and text that is not a number
     * comes back unchanged. grouping true is for text that is only shown: the whole part gets
     * thousands separators ("12345.5" gives "12,345.5"). false gives plain digits, for fields the
     * user edits or the code parses again.
     */
    public static String strDeleteDecimalPoint(Object value, boolean grouping, int decimals) {
        if (value == null) {
            return "";
        }
        String text = String.valueOf(value).trim();
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        BigDecimal number;
        try {
            number = new BigDecimal(text);
        } catch (NumberFormatException e) {
            return text;
        }
        number = number.setScale(Math.max(decimals, 0), RoundingMode.HALF_UP).stripTrailingZeros();
        if (number.scale() < 0) {
            number = number.setScale(0);
        }
        if (!grouping) {
            return number.toPlainString();
        }
        DecimalFormat format = new DecimalFormat("#,##0");
        format.setMaximumFractionDigits(number.scale());
        format.setMinimumFractionDigits(number.scale());
        return format.format(number);
    }

    /**
     * Drops zeros at the end of a decimal text and then a dangling point: "12.3400" gives "12.34",
     * "12.0000" gives "12". Text without a point comes back as it is; null gives "".
     */
    public static String subZeroAndDot(String s) {
        if (s == null) {
            return "";
        }
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    /**
     * Masks a bank card number for display, keeping its first and last four digits:
     * "6222021234567890123" gives "6222 **** **** 0123". Spaces in the number are ignored.
     * Numbers of eight digits or fewer are shown as they are; null gives "".
     */
    public static String bankNum(String num) {
        if (num == null) {
            return "";
        }
        String digits = num.replace(" ", "");
        if (digits.length() <= 8) {
            return digits;
        }
        return digits.substring(0, 4) + " **** **** " + digits.substring(digits.length() - 4);
    }

    /**
     * The last num parts of a "/"-separated path, joined by "/". A picture's display URL is the
     * picture host followed by the path the upload returned ("dir/name.jpg"), so
     * getSubStr("http://host/dir/name.jpg", 2) gives back "dir/name.jpg". Text with fewer parts
     * comes back whole; null gives "".
     */
    public static String getSubStr(String str, int num) {
        if (str == null) {
            return "";
        }
        int index = str.length();
        for (int i = 0; i < num; i++) {
            index = str.lastIndexOf("/", index - 1);
            if (index < 0) {
                return str;
            }
        }
        return str.substring(index + 1);
    }

    /**
     * The text before the first comma, for a list of pictures joined by commas: "a.jpg,b.jpg"
     * gives "a.jpg". Text without a comma comes back whole; null gives "".
     */
    public static String subBeforeComma(String str) {
        if (str == null) {
            return "";
        }
        int index = str.indexOf(",");
        return index < 0 ? str : str.substring(0, index);
    }
}
