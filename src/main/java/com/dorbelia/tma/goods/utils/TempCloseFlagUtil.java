/*
 * Offers one static hook, tempCloseFlag, whose body performs no action.
 */
package com.dorbelia.tma.goods.utils;

import android.content.Context;

public class TempCloseFlagUtil {

    public static void tempCloseFlag(Context mcontext, String message) {
    }
}
