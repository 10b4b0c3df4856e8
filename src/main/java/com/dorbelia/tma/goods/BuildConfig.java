package com.dorbelia.tma.goods;

/**
 * The app module's build constants (what the Android Gradle plugin generates for a release build).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
