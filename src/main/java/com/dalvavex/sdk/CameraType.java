/*
 * Pairs each camera type with a camera2 lens-facing constant, so it can be matched against a
 * camera's CameraCharacteristics.LENS_FACING.
 */
package com.dalvavex.sdk;

import android.hardware.camera2.CameraCharacteristics;

/**
 * 相机类型：FONT 为前置摄像头
 */
public enum CameraType {
    FONT(CameraCharacteristics.LENS_FACING_FRONT);

    private final int lensFacing;

    CameraType(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    /**
     * CameraCharacteristics.LENS_FACING value of this type
     */
    public int getLensFacing() {
        return lensFacing;
    }
}
