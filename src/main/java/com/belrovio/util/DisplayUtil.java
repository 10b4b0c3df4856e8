/*
 * Turns dip sizes into pixels using the display density of the app's Context.
 */
package com.belrovio.util;

import com.belrovio.baseapp.BaseApplication;

/**
 * Screen unit conversions.
 */
public class DisplayUtil {

    public static int dip2px(float dip) {
        float density = BaseApplication.getAppContext().getResources().getDisplayMetrics().density;
        // Rounds half up, e.g. 10 dip at density 2.75 gives 27.5 + 0.5, so 28 px.
        return (int) (dip * density + 0.5f);
    }
}
