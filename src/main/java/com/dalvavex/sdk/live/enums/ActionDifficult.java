/*
 * Holds a single level. Its number is what LiveManager.detect passes to the face engine.
 */
package com.dalvavex.sdk.live.enums;

/**
 * 动作难度；level 为人脸引擎的难度等级
 */
public enum ActionDifficult {
    HARD(3);

    private final int level;

    ActionDifficult(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
