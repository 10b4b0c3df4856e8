/*
 * Each action carries the number LiveManager.detect hands to the engine and the prompt text shown
 * to the user. The codes run 1 to 4 in declaration order.
 */
package com.dalvavex.sdk.live.enums;

/**
 * 活体动作类型；code 为人脸引擎的动作编号，label 为取景框上的提示
 */
public enum ActionType {
    EYE(1, "请眨眨眼"),
    MOUTH(2, "请张张嘴"),
    NOD(3, "请点点头"),
    SHAKE(4, "请摇摇头");

    private final int code;
    private final String label;

    ActionType(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
