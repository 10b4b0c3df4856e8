package com.dalvavex.sdk.live.widget;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  /** Whether the library is built in debug mode. */
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  /** @deprecated Use {@link #LIBRARY_PACKAGE_NAME} instead */
  @Deprecated
  public static final String APPLICATION_ID = "com.dalvavex.sdk.live.widget";
  /** The build type of the library being built. */
  public static final String BUILD_TYPE = "debug";
  /** The flavor of the library being built. */
  public static final String FLAVOR = "";
  /**
   * The version code of the library being built.
   */
  public static final int VERSION_CODE = 1;
  /**
   * The version name of the library being built.
   */
  public static final String VERSION_NAME = "1.0";
  /** The package name of the library being built. */
  public static final String LIBRARY_PACKAGE_NAME = "com.dalvavex.sdk.live.widget";
}
