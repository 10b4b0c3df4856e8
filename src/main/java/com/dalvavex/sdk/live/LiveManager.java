package com.dalvavex.sdk.live;

import com.dalvavex.sdk.live.enums.ActionDifficult;
import com.dalvavex.sdk.live.enums.ActionType;
import com.jyface.so.JYManager;

/**
 * Holds the native face engine's liveness handle. The engine itself is set up once per app by
 * JYManager.initialize; init opens a handle for one check and release closes it (both may be
 * called more than once).
 */
public class LiveManager {

    /* Indexes into the array detect returns */
    public static final int RESULT_FACE = 0;     // 0 one face in frame, 1 none, 2 several, 3 incomplete
    public static final int RESULT_ENV = 1;      // 0 fine, 1 too dark, 2 too bright, 3 blurry
    public static final int RESULT_SCORE = 2;    // action score 0-100, negative for a wrong action
    public static final int RESULT_QUALITY = 3;  // face picture quality 0-100

    private static final LiveManager INSTANCE = new LiveManager();

    private long handle;

    public static LiveManager getInstance() {
        return INSTANCE;
    }

    /**
     * 打开引擎句柄，引擎不可用时返回 false
     */
    public synchronized boolean init() {
        if (handle == 0) {
            handle = JYManager.getInstance().createLiveHandle();
        }
        return handle != 0;
    }

    public synchronized boolean isInited() {
        return handle != 0;
    }

    /**
     * Runs one RGB frame through the engine for the given action. Returns null when no handle is
     * open.
     */
    public synchronized int[] detect(byte[] rgb, int width, int height, ActionType type, ActionDifficult difficult) {
        if (handle == 0) {
            return null;
        }
        return JYManager.getInstance().detectAction(handle, rgb, width, height, type.getCode(), difficult.getLevel());
    }

    public synchronized void release() {
        if (handle != 0) {
            JYManager.getInstance().releaseLiveHandle(handle);
            handle = 0;
        }
    }
}
