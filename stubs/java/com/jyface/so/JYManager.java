// Stand-in for the JY native face engine (com.jyface.so.JYManager), which no registry here serves
// and whose native library can't load here: initialize only records the call; the engine is not
// available, so its version reads "unavailable", no liveness handle can be opened, and a frame
// given to detectAction is reported as holding no face.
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

    /** Opens a liveness handle; 0 means the engine is not available (always so here). */
    public long createLiveHandle() {
        return 0;
    }

    public void releaseLiveHandle(long handle) {
    }

    /**
     * Scores one RGB frame for an action: {face state, environment state, action score, face
     * quality}. Without the engine no face is ever found: face state 1 (none), everything else 0.
     */
    public int[] detectAction(long handle, byte[] rgb, int width, int height, int action, int difficult) {
        return new int[]{1, 0, 0, 0};
    }
}
