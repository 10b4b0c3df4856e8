/*
 * Suppresses repeated clicks through shared static state. A click counts as new only if more than
 * 300 ms have passed since the last accepted click. initLastClickTime resets that state when a
 * page is entered.
 */
package com.belrovio.util;

public class NoDoubleClickUtils {
    /**
     * 按钮重复点击时间间隔
     */
    private static final int SPACE_TIME = 300; //单位毫秒
    private static long lastClickTime;
    /**
     * 进入页面时，恢复初始化时间，否则二次进入该页面，点击按钮就不会响应事件，防止重复点击
     */
    public static void initLastClickTime() { lastClickTime = 0;}

    /**
     * @return 是否是连续点击
     */
    public synchronized static boolean isDoubleClick() {
        boolean doubleClick;
        long curTime = System.currentTimeMillis();
        //间隔时间大于300毫秒，不算连续点击
        if ((curTime - lastClickTime) > SPACE_TIME) {
            doubleClick = false;
            // A rejected click leaves lastClickTime unchanged. For example, clicks at 1000 and
            // 1200 give 200 ≤ 300, so the second is a double click; a click at 1350 gives 350 >
            // 300, so it is accepted and becomes the new reference.
            lastClickTime = curTime;
        } else {
            doubleClick = true;
        }
        return doubleClick;
    }

}
