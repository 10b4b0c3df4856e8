package com.belrovio.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets an input take only numbers from min to max with at most `decimals` digits after the point
 * (none when decimals is 0). An edit that would break a rule is dropped; a value from 0 up to a
 * positive min is let through, so that a number can be typed digit by digit.
 */
public class InputFilterMinMax implements InputFilter {

    private final double min;
    private final double max;
    private final int decimals;

    public InputFilterMinMax(String min, String max, int decimals) {
        this.min = Double.parseDouble(min);
        this.max = Double.parseDouble(max);
        this.decimals = decimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        int point = result.indexOf('.');
        if (point >= 0) {
            if (decimals == 0 || point == 0 || result.length() - point - 1 > decimals) {
                return "";
            }
        }
        try {
            double value = Double.parseDouble(result);
            if (value >= Math.min(min, 0) && value <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
            // not a number: dropped below
        }
        return "";
    }
}
