package com.dorbelia.tma.goods;

/**
 * The app module's build constants (what the Android Gradle plugin generates for a release build).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.dorbelia.tma.goods";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
}
