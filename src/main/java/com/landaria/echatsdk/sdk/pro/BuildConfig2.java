/*
 * Holds fixed build constants: a debug flag, the release build type, three flavor names, an API
 * host name, a trace switch and two version strings. Because each field is static final and set
 * from a literal, these are compile-time constants that callers copy in when they compile.
 */
package com.landaria.echatsdk.sdk.pro;

public final class BuildConfig2 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.landaria.echatsdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR_MULTI_PROCESS_PRODUCTION = "multiProcessProduction";
  public static final String FLAVOR_MULTI_PROCESS = "multiProcess";
  public static final String FLAVOR_PRODUCTION = "production";
  public static final String API_HOST = "devapi.example";
  public static final boolean ENABLE_TRACE = false;
  public static final String VERSION_NAME = "1.0.11.0";
  public static final String SDK_VERSION = "1.0.2.3";
}
