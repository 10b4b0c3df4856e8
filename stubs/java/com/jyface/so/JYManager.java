// Stand-in for the JY native face engine (com.jyface.so.JYManager), which no registry here serves
// and whose native library can't load here: initialize only records the call; the engine is not
// available, so its version reads "unavailable".
package com.jyface.so;

import android.content.Context;

public class JYManager {
    private static final JYManager INSTANCE = new JYManager();

    public static void initialize(Context context, String licenseKey) {
    }

    public static JYManager getInstance() {
        return INSTANCE;
    }

    public String getSDKVersion() {
        return "unavailable";
    }
}
