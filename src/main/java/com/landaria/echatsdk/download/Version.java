/*
 * Reports the SDK's version string through a single static method.
 */
package com.landaria.echatsdk.download;

/**
 * 版本号
 */
public class Version {
    public static String version() {
        return "1.0.2.3";
    }
}
