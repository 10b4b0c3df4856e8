/*
 * A plain holder: its fields are public and unchecked, so they stay null or false until set.
 */
package com.pingan.pabrlib;

/**
 * 初始化参数，由 DetectionInitiator.initialize 交给 Global
 */
public class FaceDetectionConfig {
    public String appId;
    public String appKey;
    public String systemId;
    public String deviceId;
    public String certificates;
    public boolean showHintDialog;
    public String env;
    public boolean enableLog;
    public boolean logVisual;
    public boolean showGlareVideo;
}
