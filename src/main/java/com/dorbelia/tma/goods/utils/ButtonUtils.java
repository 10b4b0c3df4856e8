package com.dorbelia.tma.goods.utils;

/**
 * Guards a button against a second tap that comes too soon after the first.
 */
public class ButtonUtils {
    /**
     * Taps on the same button closer together than this many milliseconds count as one.
     */
    private static final long DIFF = 1000;
    private static long lastClickTime = 0;
    private static int lastButtonId = -1;

    /**
     * True when the button with this id was tapped less than a second ago, so the caller should
     * ignore this tap. A tap on another button is never a double click.
     */
    public static boolean isFastDoubleClick(int buttonId) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD >= 0 && timeD < DIFF) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
