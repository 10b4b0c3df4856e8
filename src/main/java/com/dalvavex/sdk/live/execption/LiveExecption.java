/*
 * Carries one integer code. Its message always comes from getMessageByCode, so every code,
 * including an unknown one, has text.
 */
package com.dalvavex.sdk.live.execption;

/**
 * 活体检测的错误与警告。错误码同时作为 LiveActivity 的 result code，所以不用 0（取消）和 1（成功）。
 */
public class LiveExecption extends Exception {

    /* 错误：检测停止 */
    public static final int ERROR_ENGINE = 11;
    public static final int ERROR_TIMEOUT = 12;
    public static final int ERROR_WRONG_ACTION = 13;
    public static final int ERROR_NO_FACE = 14;
    public static final int ERROR_CAMERA = 15;

    /* 人脸警告：20 + 引擎的人脸状态 */
    public static final int WARN_NO_FACE = 21;
    /**
     * The face status 2 reported under LiveManager.RESULT_FACE (several faces) becomes 20 + 2 =
     * 22.
     */
    public static final int WARN_MULTI_FACE = 22;
    public static final int WARN_FACE_OUT = 23;

    /* 环境警告：30 + 引擎的环境状态 */
    public static final int WARN_TOO_DARK = 31;
    /**
     * The environment status 2 reported under LiveManager.RESULT_ENV (too bright) becomes 30 + 2 =
     * 32.
     */
    public static final int WARN_TOO_BRIGHT = 32;
    public static final int WARN_BLURRY = 33;

    private final int errorCode;

    public LiveExecption(int errorCode) {
        // The message is computed by a static method because super must be called first, before
        // errorCode can be set.
        super(getMessageByCode(errorCode));
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public static String getMessageByCode(int code) {
        switch (code) {
            case ERROR_ENGINE:
                return "人脸识别引擎不可用";
            case ERROR_TIMEOUT:
                return "动作超时";
            case ERROR_WRONG_ACTION:
                return "未按提示做相应动作";
            case ERROR_NO_FACE:
                return "未采集到人脸";
            case ERROR_CAMERA:
                return "相机不可用";
            case WARN_NO_FACE:
                return "未检测到人脸";
            case WARN_MULTI_FACE:
                return "检测到多张人脸";
            case WARN_FACE_OUT:
                return "人脸不完整，请正对取景框";
            case WARN_TOO_DARK:
                return "光线太暗";
            case WARN_TOO_BRIGHT:
                return "光线太强";
            case WARN_BLURRY:
                return "画面模糊";
            default:
                // Unknown codes still get text; for example, code 40 gives "未知错误(40)".
                return "未知错误(" + code + ")";
        }
    }
}
